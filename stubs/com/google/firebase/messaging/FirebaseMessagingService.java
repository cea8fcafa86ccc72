// Stand-in for the push messaging service: each intent delivered to the service becomes a message
// (extras "from", data entries, "gcm.notification.body") passed to a(message).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import c.d.c.t.b_2;

public class FirebaseMessagingService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent.getExtras();
        // Any intent counts as a message here, while the library acts only on its messaging
        // actions.
        a(new b_2(extras == null ? new Bundle() : extras));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Called with each delivered message; subclasses handle it. */
    public void a(b_2 message) {
    }
}
