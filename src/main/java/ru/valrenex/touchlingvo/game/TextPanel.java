/*
 * Panel sized to the text background region, with a centered, wrapping label on top. The owner
 * sets the label's text directly through the package-visible field.
 */
package ru.valrenex.touchlingvo.game;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import ru.valrenex.touchlingvo.Assets;

public final class TextPanel extends Group {
	
	Label label;
	
	public TextPanel() {
        final Assets assets = Assets.getInstance();
		this.setSize(assets.textBackground.getRegionWidth(), assets.textBackground.getRegionHeight());
		
		addActor(new Image(assets.textBackground));		
		
		label = new Label("", assets.skin, "text");		
		label.setAlignment(Align.center);
		// The label fills the panel, so wrapping and centering use the full background width.
		label.setSize(getWidth(), getHeight());
		label.setWrap(true);
		label.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
		addActor(label);		
	}
}
