/*
 * Actor that reports a hit when a point lies inside any of a part's polygons. It stores the part
 * name as its user object so that a shared listener can tell which part was touched.
 */
package ru.valrenex.touchlingvo.game;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

public final class PartHitArea extends Actor {

    public GamePart part;

	private Array<Polygon> polygons;

	public PartHitArea(GamePart part) {

        this.part = part;

		// Each row of points is a flat x, y vertex array for one polygon.
		polygons = new Array<Polygon>(part.points.length);
		for (int i = 0; i < part.points.length; i++) {
			polygons.add(new Polygon(part.points[i]));
		}

		setUserObject(part.name);
	}

    @Override
    public final Actor hit(float x, float y, boolean touchable) {
        for (Polygon polygon : polygons) {
            if (polygon.contains(x, y)) {
                return this;
            }
        }
		return null;
    }

	@Override
	public final void drawDebug (ShapeRenderer shapes) {
		for (Polygon polygon : polygons) {
			// Outlines each polygon in debug drawing.
			shapes.polygon(polygon.getTransformedVertices());
		}
	}

}
