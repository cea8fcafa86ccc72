/*
 * Drives Splash's data load against a live HTTP server: a normal load, a server that answers only
 * after the first try, and an answer that lacks a key. Each test polls with Host.until, which
 * idles the main looper in 50 ms steps so the background request threads can post their results.
 * The third test sets the backend.url system property to point at its own HttpServer.
 */
package com.selvoza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import backend.BackendServer;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DataLoadTest {

    @Test
    public void splashLoadsRestaurantsOffersAndOfferImage() throws Exception {
        // Started before the activity so the first request finds it listening; stopped in finally
        // so a failed assertion does not leave the port bound.
        BackendServer server = BackendServer.start();
        try {
            Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
            assertTrue(Host.until(() -> splash.dataLoaded, 3000));
            MyApplication app = MyApplication.getInstance();
            assertEquals(3, app.getRestaurantList().size());
            assertEquals(2, app.getOffers().size());
            assertTrue(app.getOfferImageUrl().endsWith("/images/offer_popup.png"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void serverNotAnsweringShowsSlowConnectionThenLoadsOnRetry() throws Exception {
        BackendServer down = BackendServer.start();
        // Starting and at once stopping leaves the app pointed at a port where nothing answers, so
        // the first requests fail.
        down.stop();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // One second of looper time gives no data and no toast yet; the slow connection toast is
        // waited for below, for up to 5 s.
        Host.run(1000);
        assertFalse(splash.dataLoaded);
        assertNull(ShadowToast.getTextOfLatestToast());

        BackendServer server = BackendServer.start();
        try {
            // The toast must appear before the data arrive, so the failure is reported while the
            // app is still asking again.
            assertTrue(Host.until(() -> "Connexion Lente".equals(ShadowToast.getTextOfLatestToast()), 5000));
            assertTrue(Host.until(() -> splash.dataLoaded, 3000));
            assertEquals(3, MyApplication.getInstance().getRestaurantList().size());
        } finally {
            server.stop();
        }
    }

    @Test
    public void answerMissingAKeyIsAskedAgainAndNoOffersStillOpensTheMainScreen() throws Exception {
        // The AtomicReference lets the test swap the served body while the server thread reads it;
        // the first answer is an empty JSON object with no data key.
        AtomicReference<String> body = new AtomicReference<>("{}");
        AtomicInteger requests = new AtomicInteger();
        // Port 0 makes the system pick a free port, which getAddress then reports.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            byte[] bytes = body.get().getBytes(StandardCharsets.UTF_8);
            // The content length is the UTF-8 byte count, not the string length; these differ for
            // non-ASCII text.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.setProperty("backend.url", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
            // Waits until the empty answer has been served once before swapping the body, so the
            // next request is known to be the repeat.
            assertTrue(Host.until(() -> requests.get() == 1, 3000));
            // The new body has one restaurant and an empty offre array, so an empty offer list
            // must not be treated like a missing key.
            body.set("{\"data\":[{\"img_cover\":\"\",\"img_profile\":\"\",\"adress\":\"Oran\",\"dure\":\"30 min\","
                    + "\"map\":\"\",\"num_tel\":\"0770123456\",\"nom_resto\":\"Chez Lina\",\"service\":\"\","
                    + "\"horaires\":\"\",\"id_resto\":2,\"offre\":\"\"}],\"offre\":[]}");
            assertTrue(Host.until(() -> "Connexion Lente".equals(ShadowToast.getTextOfLatestToast()), 5000));
            assertTrue(Host.until(() -> splash.dataLoaded, 3000));
            // Exactly two requests: the incomplete answer and the repeat; once a full answer
            // arrives, nothing is fetched again.
            assertEquals(2, requests.get());
            // Sign-in must still lead to MainActivity with no offers loaded.
            Host.sendCode(splash, "0612345678");
            Host.verify(splash, Host.smsCode());
            assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop(0);
        }
    }
}
