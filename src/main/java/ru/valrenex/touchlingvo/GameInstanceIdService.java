package ru.valrenex.touchlingvo;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * On a token refresh, takes the new token and subscribes to the "news" topic.
 */
public class GameInstanceIdService extends FirebaseInstanceIdService
{
    @Override
    public final void b()
    {
        FirebaseInstanceId.a().b();
        com.google.firebase.messaging.a.a();
        com.google.firebase.messaging.a.a("news");
    }
}
