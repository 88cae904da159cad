/*
 * Shows a splash image and a progress bar while the shared AssetManager loads the main atlas and
 * the English string bundle, then builds what the other screens need from them: named atlas
 * regions, a FreeType font made from the bundle's character list, and a skin that uses that font.
 * show() creates a new manager and queues the two files; render() polls the manager, runs the
 * one-time setup when loading ends, widens the bar as progress rises and switches to MenuScreen.
 * The screen's own three textures are made when it is constructed and are freed in dispose().
 */
package ru.valrenex.touchlingvo.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.I18NBundleLoader;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.I18NBundle;

import java.util.Locale;

import ru.valrenex.touchlingvo.Assets;
import ru.valrenex.touchlingvo.TouchlingvoGame;

public final class LoadingScreen extends BaseScreen {

    /**
     * The true flag generates mipmaps. This screen owns the splash texture and disposes it in
     * dispose().
     */
    private Texture splashTexture = new Texture(Gdx.files.internal("textures/splash.jpg"), true);

    private Image splashImage;
    private Image emptyBar;
    private Image fullBar;

    /**
     * Full width of both bars in world units; progress from 0 to 1 is scaled by it, so the full
     * bar reaches 500 when loading ends.
     */
    private float barWidth = 500;

    /**
     * Guards the switch to MenuScreen: done stays true on every later frame, but showScreen is
     * called only once while this stays true.
     */
    private boolean started = false;

    /**
     * Only a 24 by 24 region from the texture's origin is cut from each of these by the patches
     * below.
     */
    private Texture progressEmptyTexture = new Texture(Gdx.files.internal("textures/progress_empty.png"));
    private Texture progressFullTexture = new Texture(Gdx.files.internal("textures/progress_full.png"));

    /**
     * The 24x24 region has fixed 8px borders, so only the middle stretches as the bar width
     * changes.
     */
    private NinePatch emptyPatch = new NinePatch(new TextureRegion(progressEmptyTexture, 24, 24), 8, 8, 8, 8);
    private NinePatch fullPatch = new NinePatch(new TextureRegion(progressFullTexture, 24, 24), 8, 8, 8, 8);


    public LoadingScreen (TouchlingvoGame game) {
        super(game);

        // Linear filtering smooths the splash as the viewport scales it up or down.
        splashTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        splashImage = new Image(splashTexture);
        // The loading screen's actors take no input; none of them is meant to be tapped.
        splashImage.setTouchable(Touchable.disabled);

        emptyBar = new Image(emptyPatch);
        emptyBar.setTouchable(Touchable.disabled);
        // The width is set before positioning because Align.center uses the current width to find
        // the left edge: 400 - 500 / 2 = 150.
        emptyBar.setWidth(barWidth);
        // Both bars are centred on (400, 30), so the full bar draws exactly over the empty one.
        emptyBar.setPosition(400, 30, Align.center);

        fullBar = new Image(fullPatch);
        fullBar.setTouchable(Touchable.disabled);
        fullBar.setWidth(barWidth);
        fullBar.setPosition(400, 30, Align.center);
    }

    @Override
    public final String getName() {
        return "LoadingScreen";
    }

    @Override
    public final void dispose () {
        // These textures are made by the screen, not by the AssetManager, so the screen frees them
        // here; the manager's assets go in TouchlingvoGame.dispose().
        splashTexture.dispose();
        progressEmptyTexture.dispose();
        progressFullTexture.dispose();
        super.dispose();
    }

    @Override
    public final void render(final float delta) {

        // A NullPointerException anywhere in the block is caught, so the stage below is still
        // drawn; with a null manager, for example, the getProgress() line throws and the frame
        // goes on.
        try {

            final Assets assets = Assets.getInstance();

            // Process all loading tasks
            final boolean done;
            // update() returns true only once every queued asset has finished loading. Until then
            // done stays false.
            if (assets.manager != null && assets.manager.update()) {
                // loadState goes 0 → 1 → 2. Setup runs once, because later frames see state 2 and
                // take the else branch.
                if (assets.loadState == 0 && assets.manager.isLoaded("textures/main.atlas")) {
                    assets.loadState = 1;

                    // isLoaded() above has confirmed the atlas, so get() here finds it.
                    assets.atlas = assets.manager.get("textures/main.atlas", TextureAtlas.class);
                    // findRegion returns null for a name the atlas lacks, so a wrong region name
                    // shows up later as a null field, not here.
                    assets.menuBackground = assets.atlas.findRegion("background/menu");
                    assets.gameBackground = assets.atlas.findRegion("background/game");
                    assets.ourGamesBackground = assets.atlas.findRegion("background/our_games");
                    assets.logoBackground = assets.atlas.findRegion("logo/bg");
                    assets.learningIcon = assets.atlas.findRegion("icons/learning");
                    assets.trainingIcon = assets.atlas.findRegion("icons/training");
                    assets.cursorRegion = assets.atlas.findRegion("game/cursor");
                    assets.textBackground = assets.atlas.findRegion("game/text_bg");
                    assets.zoomRegion = assets.atlas.findRegion("game/zoom");
                    assets.fingerRegion = assets.atlas.findRegion("tutorial/finger");
                    assets.fingerTouchRegion = assets.atlas.findRegion("tutorial/finger_touch");

                    // The bundle was queued in show() alongside the atlas, and update() returning
                    // true means every queued asset has finished, so it is loaded too.
                    assets.strings = assets.manager.get("i18n/string", I18NBundle.class);

                    // Generate the font only for the characters listed in the bundle
                    final FileHandle fontFile = Gdx.files.internal("fonts/BrushType-SemiBold.ttf");
                    assets.fontGenerator = new FreeTypeFontGenerator(fontFile);
                    final FreeTypeFontGenerator.FreeTypeFontParameter fontParams = new FreeTypeFontGenerator.FreeTypeFontParameter();
                    fontParams.minFilter = Texture.TextureFilter.Linear;
                    fontParams.magFilter = Texture.TextureFilter.Linear;
                    fontParams.genMipMaps = true;
                    fontParams.flip = false;
                    // Glyphs are generated only for the bundle's "characters" string. Any
                    // character missing from it will not render in this font.
                    fontParams.characters = assets.strings.get("characters");
                    // The font is rasterised at 72 pixels.
                    fontParams.size = 72;
                    assets.font = assets.fontGenerator.generateFont(fontParams);

                    // The font is registered before load(), so entries in main.json can refer to
                    // "default-font" by name.
                    assets.skin = new Skin(assets.atlas);
                    assets.skin.add("default-font", assets.font, BitmapFont.class);
                    // load() reads the styles; a name it cannot find in the skin or atlas makes it
                    // throw, and the try catches only NullPointerException.
                    assets.skin.load(Gdx.files.internal("textures/main.json"));

                    assets.loadState = 2;
                    // done is true on the same frame setup finishes, so the menu opens without
                    // waiting for another frame.
                    done = true;
                } else {
                    done = assets.loadState == 2;
                }
            } else {
                done = false;
            }

            // When done, switch to the menu
            if (done && !started) {
                // Set before the switch, so later frames with done still true do not call
                // showScreen again.
                started = true;
                getGame().showScreen("MenuScreen");
            }

            // Progress bar
            final float progress = Assets.getInstance().manager.getProgress();
            // Only the width changes, so the bar keeps its left edge at 150 and grows to the
            // right: progress 0.5 gives 250, and anything below 22 / 500 = 0.044 gives 22, wider
            // than the patch's 8 + 8 fixed borders.
            fullBar.setWidth(Math.max(22, progress * barWidth));

        } catch (NullPointerException ignored) {
            //ignored
        }

        // The stage is drawn every frame, whether or not loading has finished.
        super.render(delta);
    }

    @Override
    public final void show() {
        // Add background image and progress bar, then queue the assets

        stage.addActor(splashImage);

        stage.addActor(emptyBar);
        stage.addActor(fullBar);
        // The bar starts empty, and the first render raises it to at least 22.
        fullBar.setWidth(0);

        Assets assets = Assets.getInstance();
        // loadState is reset and a fresh manager is created, so atlas setup runs again on every
        // show().
        assets.loadState = 0;
        // The manager is created here, so nothing may use Assets.manager before the loading screen
        // is first shown.
        assets.manager = new AssetManager();

        // The atlas's page textures load as its dependencies, so once the atlas counts as loaded
        // its images are ready too.
        assets.manager.load("textures/main.atlas", TextureAtlas.class);
        // The string bundle is always loaded in English, whatever the device locale.
        assets.manager.load("i18n/string", I18NBundle.class, new I18NBundleLoader.I18NBundleParameter(Locale.ENGLISH));
    }

}
