/*
 * Global settings held in static fields; both ad times hold 0 until something assigns them.
 */
package ru.valrenex.touchlingvo;

/**
 * The ad timings come from remote config once its fetch completes.
 */
public class Config
{
    public static int adTime;
    public static int adTimeStart;
    public static UserType defaultUserType = UserType.Normal;
}
