package com.google.firebase.messaging;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for Firebase Messaging, under its obfuscated name: topic subscriptions kept in memory.
 */
public class a
{
    private static final a instance = new a();

    public static final Set<String> topics = new HashSet<String>();

    public static a a()
    {
        return instance;
    }

    public static void a(String topic)
    {
        // Only records the topic; the library subscribes through the server.
        topics.add(topic);
    }
}
