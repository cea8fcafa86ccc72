package com.selvoza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DataLoadTest {

    @Test
    public void splashLoadsRestaurantsOffersAndOfferImage() throws Exception {
        BackendServer server = BackendServer.start();
        try {
            Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
            assertTrue(Host.until(() -> splash.dataLoaded, 3000));
            MyApplication app = MyApplication.getInstance();
            assertEquals(3, app.getRestaurantList().size());
            assertEquals(2, app.getCategories().size());
            assertTrue(app.getAddress().endsWith("/images/offer_popup.png"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void serverNotAnsweringShowsSlowConnectionThenLoadsOnRetry() throws Exception {
        BackendServer down = BackendServer.start();
        down.stop();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Host.run(1000);
        assertFalse(splash.dataLoaded);
        assertNull(ShadowToast.getTextOfLatestToast());

        BackendServer server = BackendServer.start();
        try {
            assertTrue(Host.until(() -> "Connexion Lente".equals(ShadowToast.getTextOfLatestToast()), 5000));
            assertTrue(Host.until(() -> splash.dataLoaded, 3000));
            assertEquals(3, MyApplication.getInstance().getRestaurantList().size());
        } finally {
            server.stop();
        }
    }
}
