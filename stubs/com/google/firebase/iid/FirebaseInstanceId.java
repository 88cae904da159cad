package com.google.firebase.iid;

import java.util.UUID;

/**
 * Stand-in for Firebase Instance ID: b() is this app instance's token.
 */
public class FirebaseInstanceId
{
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    /**
     * Never null here; the library's getToken() can return null.
     */
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId a()
    {
        return instance;
    }

    public String b()
    {
        return token;
    }
}
