/*
 * Implemented by the host; TouchlingvoGame calls update() once in create(), before any screen is
 * built.
 */
package ru.valrenex.touchlingvo;

/**
 * What the game asks of its host: voicing text, leaving, and starting the purchase manager.
 */
public interface Speaker
{
    void speak(String text);

    void exit();

    void update();
}
