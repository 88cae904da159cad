/*
 * Recursive part node: a text key, polygon point arrays and named child parts.
 */
package ru.valrenex.touchlingvo.game;

import com.badlogic.gdx.utils.ObjectMap;

public class GamePart {
	public String name;
	public String text;
	public float[][] points;
    public ObjectMap<String, GamePart> items;
}
