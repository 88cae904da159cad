/*
 * Lazily makes one object wrapping the libGDX Preferences named after the package, and builds keys
 * with the same prefix: buildKey("level") gives ru.valrenex.touchlingvo.level. The first
 * getInstance() must come after Gdx.app is set, because the field initializer calls it.
 */
package ru.valrenex.touchlingvo.storage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public final class PrefsStore {
	private static final String NAME = "ru.valrenex.touchlingvo";

	private static PrefsStore instance;

	public final Preferences preferences = Gdx.app.getPreferences(NAME);

	public static PrefsStore getInstance() {
		if (instance == null) instance = new PrefsStore();
		return instance;
	}

	public static String buildKey(String key) {
		return NAME + "." + key;
	}
}
