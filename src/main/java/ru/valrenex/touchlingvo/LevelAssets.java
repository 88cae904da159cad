/*
 * A single name-to-region map that LoadingLevelScreen fills once a level's textures load, keyed by
 * file name without folder or extension.
 */
package ru.valrenex.touchlingvo;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * The pictures of the loaded level, by the name of the part each one shows.
 */
public class LevelAssets
{
    public final ObjectMap<String, TextureRegion> regions = new ObjectMap<String, TextureRegion>();
}
