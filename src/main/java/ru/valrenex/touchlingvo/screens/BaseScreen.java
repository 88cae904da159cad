/*
 * Base for every screen: it owns a Stage, routes input to it when shown, and each frame clears to
 * black, advances the stage and draws it. A subclass adds its actors in show() and must call
 * super.show() there, or taps never reach its stage. getName() is the key TouchlingvoGame
 * registers the screen under.
 */
package ru.valrenex.touchlingvo.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.FitViewport;

import ru.valrenex.touchlingvo.TouchlingvoGame;
import ru.valrenex.touchlingvo.User;

/**
 * A screen with its own stage on an 800 x 1280 portrait view.
 */
public abstract class BaseScreen extends ScreenAdapter {

    protected final float animationDuration = 0.5f;
    protected final Interpolation animationInterpolation = Interpolation.pow2Out;
    protected final float margin = 20;
    protected final float slideOffset = 200;

    protected final Stage stage = new Stage(new FitViewport(800, 1280));

    private final TouchlingvoGame game;

    public BaseScreen(TouchlingvoGame game) {
        this.game = game;
    }

    public abstract String getName();

    public TouchlingvoGame getGame() {
        return game;
    }

    public User getGameState() {
        return game.user;
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void resize(int width, int height) {
        // The true argument centres the camera on the world, so stage coordinates run 0 to 800 by
        // 0 to 1280 whatever the window size, with any letterbox split evenly.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // act() runs before draw() so actions move forward by delta before the frame is drawn.
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void dispose() {
        // Frees only the stage; a subclass with textures of its own frees them and then calls
        // super.dispose().
        stage.dispose();
    }
}
