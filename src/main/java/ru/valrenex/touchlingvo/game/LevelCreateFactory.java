/*
 * Lazy singleton that reads levels.json once and parses it into a map of GameLevel objects keyed
 * by level name.
 */
package ru.valrenex.touchlingvo.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.ObjectMap;

public class LevelCreateFactory {
	private static LevelCreateFactory instance;

    public ObjectMap<String, GameLevel> levels;

	public static LevelCreateFactory getInstance() {
		if (instance == null) {
			final String src = Gdx.files.internal("levels.json").readString();
			final Json json = new Json();
			// Json needs the map's element type so that entries become GameLevel objects rather
			// than generic values.
			json.setElementType(LevelCreateFactory.class, "levels", GameLevel.class);
			instance = json.fromJson(LevelCreateFactory.class, src);
		}
		return instance;
	}

    public GameLevel get(String name) {
        // Reads the static instance rather than this, so getInstance must already have loaded it.
        return instance.levels.get(name);
    }
}
