package com.google.firebase.b;

import android.app.ActivityThread;
import android.content.Context;

import com.google.android.gms.internal.zzbqo;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Stand-in for Firebase Remote Config, under its obfuscated name: it keeps the defaults handed to
 * it per namespace and answers values from them. There is no config server, so a fetch brings
 * nothing new.
 */
public class a
{
    private static a instance;

    /** The settings and the markers of applied default resources, by namespace. */
    public static class b
    {
        public long b;
        public final Map<String, zzbqo> c = new HashMap<String, zzbqo>();
        public boolean d;

        public f a()
        {
            f.a settings = new f.a();
            settings.a = d;
            return settings.a();
        }
    }

    public final b c = new b();
    /** The app's Context; the real library takes it from a provider that starts with the app. */
    public final Context d = ActivityThread.currentApplication();
    public final ReentrantReadWriteLock e = new ReentrantReadWriteLock();

    private final Map<String, Map<String, Object>> defaults = new HashMap<String, Map<String, Object>>();

    public static synchronized a a()
    {
        if (instance == null)
        {
            instance = new a();
        }
        return instance;
    }

    public b c()
    {
        return c;
    }

    /** Settings are kept in memory only, so there is nothing to write. */
    public void d()
    {
    }

    public void a(Map<String, Object> values, String namespace)
    {
        e.writeLock().lock();
        defaults.put(namespace, new HashMap<String, Object>(values));
        e.writeLock().unlock();
    }

    /** Fetches from the config server; there is none, so nothing new arrives. */
    public Task<Void> a(long cacheExpirationSeconds)
    {
        // Returns an already successful task without any request, where the library fetches from
        // the config server.
        return new Task<Void>(true);
    }

    /** Activates fetched values: there are never any. */
    public boolean b()
    {
        // Always false, so only the defaults given to a(Map, String) are ever answered.
        return false;
    }

    public String a(String key, String namespace)
    {
        e.readLock().lock();
        try
        {
            Map<String, Object> values = defaults.get(namespace);
            Object value = values == null ? null : values.get(key);
            return value == null ? "" : value.toString();
        } finally
        {
            e.readLock().unlock();
        }
    }
}
