// Stand-in for the sign-in service (not a rebuild): sends a fresh 6-digit code to the log as the
// SMS would carry it, and signs in only with the code sent for that verification id.
package com.google.firebase.auth;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.SharedPreferences;
import android.util.Log;

import c.d.a.a.m.g;
import c.d.c.d_2;
import c.d.c.l.c_2;
import c.d.c.l.u;
import c.d.c.l.v;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final SecureRandom random = new SecureRandom();
    /** Verification id to {phone number, code}. */
    private final Map<String, String[]> sentCodes = new HashMap<>();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public static FirebaseAuth getInstance(d_2 app) {
        return INSTANCE;
    }

    public synchronized FirebaseUser a() {
        String phone = account().getString("phone", null);
        return phone == null ? null : new FirebaseUser(phone);
    }

    /** The signed-in user stays on the device, in the app's own storage, as with the service. */
    private static SharedPreferences account() {
        return ActivityThread.currentApplication().getSharedPreferences("sign-in", 0);
    }

    public synchronized g<c_2> a(u credential) {
        // Codes here stay valid until the process ends, while the service expires them.
        String[] sent = sentCodes.get(credential.verificationId);
        if (sent == null || !sent[1].equals(credential.smsCode)) {
            return new g<>(null, new c.d.c.l.i("The verification code is invalid"));
        }
        account().edit().putString("phone", sent[0]).commit();
        return new g<>(new c_2(new FirebaseUser(sent[0])), null);
    }

    /**
     * The timeout, activity and forceResend are ignored, and only the code-sent callback ever
     * runs, so there is no automatic verification, failure or request limit as with the service.
     */
    public synchronized void a(String phoneNumber, long timeout, TimeUnit unit, final v.b_2 callbacks,
                               Activity activity, Executor executor, boolean forceResend) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        final String verificationId = UUID.randomUUID().toString();
        sentCodes.put(verificationId, new String[]{phoneNumber, code});
        Log.i("FirebaseAuth", "SMS to " + phoneNumber + ": " + code);
        executor.execute(() -> callbacks.a(verificationId, new v.a_2()));
    }
}
