/*
 * Holds in one shared object every loaded resource the screens use: the asset manager, the atlas
 * and the regions cut from it, the string bundle, the generated font and the skin. LoadingScreen
 * assigns these after its manager finishes, LoadingLevelScreen adds level pictures to levelAssets,
 * and every screen reads them through getInstance().
 */
package ru.valrenex.touchlingvo;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.I18NBundle;

/**
 * Everything the screens draw with; LoadingScreen fills it.
 */
public final class Assets
{
    private static final Assets instance = new Assets();

    public AssetManager manager;
    /**
     * Set to 0 when LoadingScreen queues its assets, 1 while setup runs, and 2 once every field
     * above is set.
     */
    public int loadState;

    public TextureAtlas atlas;
    public TextureRegion menuBackground;
    public TextureRegion gameBackground;
    public TextureRegion ourGamesBackground;
    public TextureRegion logoBackground;
    public TextureRegion learningIcon;
    public TextureRegion trainingIcon;
    public TextureRegion cursorRegion;
    public TextureRegion textBackground;
    public TextureRegion zoomRegion;
    public TextureRegion fingerRegion;
    public TextureRegion fingerTouchRegion;

    public I18NBundle strings;
    public FreeTypeFontGenerator fontGenerator;
    public BitmapFont font;
    public Skin skin;

    public LevelAssets levelAssets = new LevelAssets();

    public static Assets getInstance()
    {
        return instance;
    }
}
