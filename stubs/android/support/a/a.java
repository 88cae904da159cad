/*
 * a(Context) has an empty body and does nothing.
 */
package android.support.a;

import android.content.Context;

/**
 * Stand-in for the multidex installer, under its obfuscated name: this host loads every class.
 */
public class a
{
    public static void a(Context context)
    {
    }
}
