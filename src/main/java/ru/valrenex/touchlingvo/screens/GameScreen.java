/*
 * Keeps a stack of pictures, the level itself at the bottom and each zoomed-into part above it,
 * and always draws the top one as a PartGroup. Tapping a part hands it to the controls and moves
 * the cursor to the touch; zoom in pushes the selected part, zoom out pops back toward the level,
 * and play speaks the selected part's text through the host. Every change of picture goes through
 * showPicture(), which also clears the selection, so the controls never keep a part from a picture
 * that is gone.
 */
package ru.valrenex.touchlingvo.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

import ru.valrenex.touchlingvo.Assets;
import ru.valrenex.touchlingvo.TouchlingvoGame;
import ru.valrenex.touchlingvo.game.Cursor;
import ru.valrenex.touchlingvo.game.GameControls;
import ru.valrenex.touchlingvo.game.GameLevel;
import ru.valrenex.touchlingvo.game.GamePart;
import ru.valrenex.touchlingvo.game.LevelCreateFactory;
import ru.valrenex.touchlingvo.game.PartGroup;

/**
 * Shows the current level's picture; a touched part is named and spoken, and parts with parts of
 * their own can be zoomed into.
 */
public final class GameScreen extends BaseScreen {

    /**
     * The pictures zoomed into, the level's own first; zoomIndex is their count.
     */
    private final Array<GamePart> parts = new Array<GamePart>();

    private PartGroup partGroup;
    private Cursor cursor;
    private GameControls controls;

    private final ClickListener partClickListener = new ClickListener() {
        @Override
        public final void clicked(InputEvent event, float x, float y) {
            // The tapped actor's user object is a String key into the top picture's items, so a
            // part is always looked up in the picture now shown.
            controls.setPart(parts.peek().items.get((String) event.getListenerActor().getUserObject()));
            cursor.reset();
            // Stage coordinates of the touch itself, so the cursor is centred where the finger
            // landed rather than on the part's centre.
            cursor.setPosition(event.getStageX(), event.getStageY(), Align.center);
            cursor.setVisible(true);
            // The stack depth goes to the controls with every selection, so they can set their
            // buttons for the current picture.
            controls.updateButtons(parts.size);
        }
    };

    public GameScreen(TouchlingvoGame game) {
        super(game);
    }

    @Override
    public final String getName() {
        return "GameScreen";
    }

    @Override
    public final void show() {
        super.show();

        // The level is fetched again on every show(), and clear() then drops pictures zoomed into
        // on an earlier visit, so entering always starts at the level picture.
        final GameLevel level = LevelCreateFactory.getInstance().get(getGameState().getCurrentLevel());
        final GamePart levelPart = new GamePart();
        levelPart.name = level.name;
        levelPart.items = level.items;
        parts.clear();
        parts.add(levelPart);

        // Added before the controls, cursor and picture, so it is drawn behind all of them.
        stage.addActor(new Image(Assets.getInstance().gameBackground));

        controls = new GameControls(new ClickListener() {
            @Override
            public final void clicked(InputEvent event, float x, float y) {
                // Only a part the controls leave enabled is pushed; controls.part is the part
                // tapped last.
                if (!controls.zoomInButton.isDisabled()) {
                    parts.add(controls.part);
                    showPicture();
                }
            }
        }, new ClickListener() {
            @Override
            public final void clicked(InputEvent event, float x, float y) {
                // The level picture at index 0 is never popped, so peek() always has a picture to
                // show.
                if (parts.size > 1) {
                    parts.pop();
                    showPicture();
                }
            }
        }, new ClickListener() {
            @Override
            public final void clicked(InputEvent event, float x, float y) {
                // showPicture() sets the part to null, so play does nothing until a part is tapped
                // on the current picture.
                if (controls.part != null) {
                    // The part's text is a bundle key; the translated string, not the key, is
                    // spoken.
                    getGame().speaker.speak(Assets.getInstance().strings.get(controls.part.text));
                }
            }
        });
        stage.addActor(controls);

        cursor = new Cursor();
        stage.addActor(cursor);
        showPicture();
    }

    private void showPicture() {
        // The old group is removed first, so only the top of the stack is ever on the stage.
        if (partGroup != null) {
            partGroup.remove();
        }
        partGroup = new PartGroup(parts.peek(), partClickListener);
        // Placed controls.getHeight() up from the bottom, so the picture starts where the
        // controls' height ends.
        partGroup.setPosition(0, controls.getHeight());
        stage.addActor(partGroup);
        cursor.reset();
        // The new PartGroup was added last, so the cursor is brought back in front of it.
        cursor.toFront();
        // A new picture starts with nothing selected, so play and zoom in have no part until the
        // next tap.
        controls.setPart(null);
        controls.updateButtons(parts.size);
    }
}
