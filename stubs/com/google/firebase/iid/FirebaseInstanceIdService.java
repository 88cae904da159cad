package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Firebase's token service: b() is called when the token is refreshed.
 */
public class FirebaseInstanceIdService extends Service
{
    public void b()
    {
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }
}
