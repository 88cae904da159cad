/*
 * Image of the shared cursor region with a centered origin, hidden at creation; reset stops any
 * running actions and hides it again.
 */
package ru.valrenex.touchlingvo.game;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;

import ru.valrenex.touchlingvo.Assets;

public final class Cursor extends Image {

	public Cursor() {
		super(Assets.getInstance().cursorRegion);
		setOrigin(Align.center);
		setVisible(false);
	}

	public final void reset() {
		clearActions();
		setVisible(false);
	}

}
