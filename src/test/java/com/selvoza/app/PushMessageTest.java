/*
 * Checks that MyService is the one service registered for the messaging event action in this
 * package, and what it logs under the Constraints tag. deliver clears the log, creates the service
 * with the message intent, starts it once and returns the log messages in order. A message with
 * data and a notification body gives three lines; a message with only a sender gives one.
 */
package com.selvoza.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    static List<String> deliver(Intent message) {
        ShadowLog.clear();
        Robolectric.buildService(MyService.class, message).create().startCommand(0, 1);
        // Only messages under the Constraints tag are kept, in the order they were logged.
        return ShadowLog.getLogsForTag("Constraints").stream().map(log -> log.msg).toList();
    }

    @Test
    public void registeredServiceLogsSenderDataAndNotificationBody() {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage("com.selvoza.app");
        List<ResolveInfo> services = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(event, 0);
        assertEquals(1, services.size());
        assertEquals(MyService.class.getName(), services.get(0).serviceInfo.name);

        assertEquals(List.of("From: /topics/offres", "Message data payload: {promo=10}", "Message Notification Body: Nouvelle offre"),
                deliver(new Intent(event).putExtra("from", "/topics/offres").putExtra("promo", "10")
                        .putExtra("gcm.notification.body", "Nouvelle offre")));
        // With no extra data and no body, only the From line is logged.
        assertEquals(List.of("From: 1234"), deliver(new Intent(event).putExtra("from", "1234")));
    }
}
