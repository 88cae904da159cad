/*
 * Main menu screen. On show it adds a background, a logo and two buttons to the stage, then slides
 * the buttons in with the shared duration and interpolation. The level button records the
 * body_parts level in the game state and switches to LoadingLevelScreen. The exit button exits the
 * game.
 */
package ru.valrenex.touchlingvo.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import ru.valrenex.touchlingvo.Assets;
import ru.valrenex.touchlingvo.TouchlingvoGame;

public final class MenuScreen extends BaseScreen {

    public MenuScreen(TouchlingvoGame game) {
        super(game);
    }

    @Override
    public final String getName() {
        return "MenuScreen";
    }

    @Override
    public final void show() {
        // The base show runs first, then the actors below are added to the stage.
        super.show();

        final Assets assets = Assets.getInstance();

        final Image bgImage = new Image(assets.menuBackground);
        // The background ignores touches so that taps pass through to the buttons.
        bgImage.setTouchable(Touchable.disabled);
        stage.addActor(bgImage);

        final Image logoImage = new Image(assets.logoBackground);
        logoImage.setTouchable(Touchable.disabled);
        // Anchored by its top center at x 400, y 1280, so the logo hangs down from that point.
        logoImage.setPosition(400, 1280 , Align.center | Align.top);
        stage.addActor(logoImage);

        final ImageButton levelButton = new ImageButton(assets.skin, "button_level_body_parts");
        // The button starts with its center at x -400, off the left edge. Moving it by 800 ends
        // its center at x 400, the same x as the logo.
        levelButton.setPosition(-400, 824, Align.center);
        levelButton.addListener(new ClickListener() {
            @Override
            public final void clicked(InputEvent event, float x, float y) {
                // The game state is updated before the switch, so it already names this level when
                // the loading screen is shown.
                getGameState().setCurrentLevel("body_parts");
                getGame().showScreen("LoadingLevelScreen");
            }
        });
        stage.addActor(levelButton);
        levelButton.addAction(Actions.moveBy(800, 0f, animationDuration, animationInterpolation));

        final ImageButton exitButton = new ImageButton(assets.skin, "button_exit");
        // The button starts slideOffset left of and below the margin corner. The moveBy of
        // slideOffset on both axes ends it at (margin, margin).
        exitButton.setPosition(margin - slideOffset, margin - slideOffset);
        exitButton.addListener(new ClickListener() {
            @Override
            public final void clicked(InputEvent event, float x, float y) {
                getGame().exit();
            }
        });

        stage.addActor(exitButton);
        exitButton.addAction(Actions.moveBy(slideOffset, slideOffset, animationDuration, animationInterpolation));
    }

}
