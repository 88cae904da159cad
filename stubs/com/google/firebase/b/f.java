package com.google.firebase.b;

/**
 * Stand-in for Firebase Remote Config's settings, under their obfuscated name; a is developer mode.
 */
public class f
{
    public final boolean a;

    f(boolean developerMode)
    {
        a = developerMode;
    }

    public static class a
    {
        public boolean a;

        public f a()
        {
            return new f(a);
        }
    }
}
