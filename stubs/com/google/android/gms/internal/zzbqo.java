package com.google.android.gms.internal;

/**
 * Stand-in for Firebase's marker of an applied defaults resource: its id and the settings' b.
 */
public class zzbqo
{
    public final int a;
    public final long b;

    public zzbqo(int a, long b)
    {
        this.a = a;
        this.b = b;
    }
}
