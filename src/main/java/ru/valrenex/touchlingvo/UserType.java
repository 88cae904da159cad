/*
 * Two user tiers; User defaults from Config and isPremium checks Premium.
 */
package ru.valrenex.touchlingvo;

public enum UserType
{
    Normal,
    Premium,
}
