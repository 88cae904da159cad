/*
 * Builds the touchable view of one part. The part's texture region is the background, and it also
 * sets the group's size. Each child part that has points gets a polygon hit area, and all hit
 * areas share the caller's click listener.
 */
package ru.valrenex.touchlingvo.game;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import ru.valrenex.touchlingvo.Assets;
import ru.valrenex.touchlingvo.LevelAssets;

public final class PartGroup extends Group {

	public PartGroup(GamePart part, ClickListener listener) {
		// The group itself never takes a touch, so only its children can be hit.
		setTouchable(Touchable.childrenOnly);

		final LevelAssets levelAssets = Assets.getInstance().levelAssets;

		final TextureRegion baseImage = levelAssets.regions.get(part.name);
		setSize(baseImage.getRegionWidth(), baseImage.getRegionHeight());
		addActor(new Image(baseImage));

		// Hit areas are added after the image, and Group checks later children first, so a touch
		// inside a polygon reaches the hit area before the background.
		for (GamePart child : part.items.values()) {
			if (child.points.length > 0) {
				PartHitArea hitArea = new PartHitArea(child);
				hitArea.addListener(listener);
				addActor(hitArea);
			}
		}

	}
}
