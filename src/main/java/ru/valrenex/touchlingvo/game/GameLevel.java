/*
 * Level data read from JSON: a name, a list of strings and named top-level parts.
 */
package ru.valrenex.touchlingvo.game;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;

public class GameLevel {
	public String name;
	public Array<String> images;
    public ObjectMap<String, GamePart> items;
}
