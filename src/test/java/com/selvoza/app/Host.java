/*
 * Gives tests a paced way to run the Robolectric main looper while real background threads answer,
 * and walks Splash through sending and verifying the code to reach MainActivity. run and until
 * advance the looper 50 ms at a time and sleep 5 ms between steps, so request threads get
 * wall-clock time to post their results. mainScreen chains sendCode, smsCode and verify in that
 * order, because the code is in the log only after sendCode.
 */
package com.selvoza.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import backend.BackendServer;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/**
 * Test helper: runs the main looper as the device would while the request threads answer, and
 * walks the app from its start to the main screen.
 */
final class Host {

    /** Starts the backend stand-in before each test and stops it after. */
    static final class Backend extends ExternalResource {
        /**
         * Tests that stop and restart the server assign the new one here, so after() stops
         * whichever instance is current.
         */
        BackendServer server;

        @Override
        protected void before() throws IOException {
            server = BackendServer.start();
        }

        @Override
        protected void after() {
            server.stop();
        }
    }

    /** Runs the main looper for ms of clock time, letting background answers arrive. */
    static void run(long ms) {
        // For ms = 1000 this makes 20 steps of 50 ms of looper time, with about 100 ms of real
        // sleep.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep();
        }
    }

    /** Runs the main looper until done holds, for at most ms of clock time. */
    static boolean until(BooleanSupplier done, long ms) {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Checked after every idle step, so a condition already true returns after the first
            // 50 ms of looper time.
            if (done.getAsBoolean()) return true;
            sleep();
        }
        // A last check after the loop, so a condition that became true during the final sleep
        // still counts.
        return done.getAsBoolean();
    }

    private static void sleep() {
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            // An interrupt becomes a test failure instead of being swallowed.
            throw new AssertionError(e);
        }
    }

    /** The last code the sign-in stand-in sent by "SMS", read from the log. */
    static String smsCode() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseAuth");
        // Takes the newest FirebaseAuth log line and uses its last six characters as the code;
        // with no such line, get(-1) throws.
        String message = logs.get(logs.size() - 1).msg;
        return message.substring(message.length() - 6);
    }

    /** On the splash screen: enters the phone number and sends the code. */
    static void sendCode(Splash splash, String phone) {
        // Waits up to 6 s for the send button, since it appears only after loading; the until
        // result is not checked here.
        until(() -> splash.envoi.getVisibility() == View.VISIBLE, 6000);
        splash.numero.setText(phone);
        splash.envoi.performClick();
        until(() -> splash.verify.getVisibility() == View.VISIBLE, 1000);
    }

    /** On the splash screen: types the code and taps verify. */
    static void verify(Splash splash, String code) {
        splash.code.setText(code);
        splash.verify.performClick();
        run(200);
    }

    /** From the app's start: data loaded, signed in, and the main screen open. */
    static MainActivity mainScreen() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        sendCode(splash, "0612345678");
        verify(splash, smsCode());
        Intent next = shadowOf(splash).getNextStartedActivity();
        // A missing intent is only logged here, not failed.
        if (next == null) Log.e("Host", "main screen not opened");
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }
}
