package com.google.android.gms.tasks;

import android.app.Activity;

/**
 * Stand-in for Play services' Task, already complete: a() tells whether it succeeded.
 */
public class Task<T>
{
    private final boolean successful;

    public Task(boolean successful)
    {
        this.successful = successful;
    }

    public boolean a()
    {
        return successful;
    }

    public Task<T> a(Activity activity, OnCompleteListener<T> listener)
    {
        // Calls the listener synchronously; Play services posts it instead.
        listener.a(this);
        return this;
    }
}
