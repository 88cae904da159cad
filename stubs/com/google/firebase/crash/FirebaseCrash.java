package com.google.firebase.crash;

import android.util.Log;

/**
 * Stand-in for Firebase Crash Reporting: there is no report server, so a report is logged.
 */
public class FirebaseCrash
{
    public static void a(Throwable e)
    {
        Log.e("FirebaseCrash", "Crash report", e);
    }
}
