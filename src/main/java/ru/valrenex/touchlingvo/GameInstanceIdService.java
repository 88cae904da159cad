package ru.valrenex.touchlingvo;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * Its single override makes three Firebase calls, the last one with "news".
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
