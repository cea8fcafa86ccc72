package com.selvoza.app;

import android.util.Log;

import c.d.c.t.b_2;

import com.google.firebase.messaging.FirebaseMessagingService;

public class MyService extends FirebaseMessagingService {

    @Override
    public void a(b_2 remoteMessage) {
        Log.d("Constraints", "From: " + remoteMessage.b_4.getString("from"));

        // Check if message contains a data payload.
        if (remoteMessage.e().size() > 0) {
            Log.d("Constraints", "Message data payload: " + remoteMessage.e());

        }

        // Check if message contains a notification payload.
        if (remoteMessage.f() != null) {
            Log.d("Constraints", "Message Notification Body: " + remoteMessage.f().a);
        }
    }
}
