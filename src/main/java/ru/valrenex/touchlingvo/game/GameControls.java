/*
 * Builds an 800 by 164 control bar: a centered text panel, a play button and zoom-in and zoom-out
 * buttons, each wired to a listener passed in by the caller. setPart stores the current part and
 * shows its localized text. updateButtons enables or disables the buttons from that stored part
 * and a zoom index, so its result reflects whichever part setPart last set.
 */
package ru.valrenex.touchlingvo.game;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

import ru.valrenex.touchlingvo.Assets;

public final class GameControls extends Group {

	private TextPanel textPanel;

	private ImageButton playButton;

	public ImageButton zoomInButton;
	private ImageButton zoomOutButton;

    public GamePart part;

	public GameControls(ClickListener zoomInClickListener, ClickListener zoomOutClickListener, InputListener playClickListener) {
		Assets assets = Assets.getInstance();

		this.setSize(800, 164);

		textPanel = new TextPanel();
		textPanel.setPosition(getWidth() / 2, getHeight() / 2, Align.center);
		addActor(textPanel);

		playButton = new ImageButton(assets.skin, "button_play");
		playButton.setPosition(100 + 30, getHeight() / 2, Align.center);
		playButton.addListener(playClickListener);
		addActor(playButton);


		zoomInButton = new ImageButton(assets.skin, "button_zoom_in");
		zoomInButton.setPosition(605, getHeight() / 2, Align.center);
		zoomInButton.addListener(zoomInClickListener);
        // Both zoom buttons start disabled and stay so until updateButtons runs.
        zoomInButton.setDisabled(true);
		addActor(zoomInButton);

		zoomOutButton = new ImageButton(assets.skin, "button_zoom_out");
		zoomOutButton.setPosition(715, getHeight() / 2, Align.center);
		zoomOutButton.addListener(zoomOutClickListener);
        zoomOutButton.setDisabled(true);
		addActor(zoomOutButton);
	}

	public final void updateButtons(int zoomIndex) {
        // Zoom-in is disabled when there is no part, or when the part has no child items to zoom
        // into.
        zoomInButton.setDisabled(part == null || part.items == null || part.items.size == 0);
		// For example, a zoom index of 2 enables zoom-out, while 1 or 0 disables it.
		zoomOutButton.setDisabled(zoomIndex <= 1);
        playButton.setDisabled(part == null);
	}

	public final void setPart(GamePart part) {
        this.part = part;
		// A null part is still stored, but the label keeps its previous text.
		if (textPanel != null && part != null) {
            textPanel.label.setText(Assets.getInstance().strings.get(part.text));
		}
	}

}
