/*
 * Firebase messaging service subclass that adds no behaviour of its own.
 */
package ru.valrenex.touchlingvo;

import com.google.firebase.messaging.FirebaseMessagingService;

public class GameMessagingService extends FirebaseMessagingService
{
}
