/*
 * Queues every image path of the user's current level on the shared asset manager when shown, then
 * polls the manager each frame. Once update() reports everything loaded, each texture is wrapped
 * in a region, stored in levelAssets under its bare file name, and the game moves to GameScreen.
 * The stage is still drawn on the frame the switch happens.
 */
package ru.valrenex.touchlingvo.screens;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import ru.valrenex.touchlingvo.Assets;
import ru.valrenex.touchlingvo.TouchlingvoGame;
import ru.valrenex.touchlingvo.game.GameLevel;
import ru.valrenex.touchlingvo.game.LevelCreateFactory;

/**
 * Loads the pictures of the user's current level, then shows the game screen.
 */
public final class LoadingLevelScreen extends BaseScreen {

    private GameLevel level;

    public LoadingLevelScreen(TouchlingvoGame game) {
        super(game);
    }

    @Override
    public final String getName() {
        return "LoadingLevelScreen";
    }

    @Override
    public final void show() {
        super.show();
        // Kept in a field because render() needs the same list of paths to fetch the loaded
        // textures back.
        level = LevelCreateFactory.getInstance().get(getGameState().getCurrentLevel());
        for (String image : level.images) {
            Assets.getInstance().manager.load(image, Texture.class);
        }
    }

    @Override
    public final void render(final float delta) {
        final Assets assets = Assets.getInstance();
        if (assets.manager.update()) {
            // Each picture is kept under its file name, which is the name of the part it shows.
            for (String image : level.images) {
                // For a path such as images/body_parts/head.png the name is head, the text between
                // the last slash and the last dot; a path with no dot, or a dot before the last
                // slash, makes substring throw.
                final String name = image.substring(image.lastIndexOf('/') + 1, image.lastIndexOf('.'));
                assets.levelAssets.regions.put(name, new TextureRegion(assets.manager.get(image, Texture.class)));
            }
            // Runs on the first frame update() returns true, after every region of the level is in
            // the map.
            getGame().showScreen("GameScreen");
        }
        super.render(delta);
    }
}
