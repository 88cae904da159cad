package com.google.android.gms.tasks;

/**
 * Stand-in for Play services' completion listener.
 */
public interface OnCompleteListener<T>
{
    void a(Task<T> task);
}
