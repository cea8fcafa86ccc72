/*
 * Covers the Resto screen reached by tapping a row on the main screen: its header, tabs, slider
 * and view counting, repeated requests after failures, leaving with a non-empty cart, the action
 * buttons, the dish lists, and the Panier screen with its order SMS. open keeps the
 * ActivityController so a test can pause and resume the same screen, and it waits for tabs because
 * they come from a background request. A test may stop the rule's server and assign a new one to
 * backend.server so the rule still stops the live instance. The cart lives on MyApplication, and
 * cartButton is a static field of Resto.
 */
package com.selvoza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import backend.BackendServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RestoTest {

    static final String JARDIN = "Le Jardin des Saveurs";
    /**
     * Cart line titles put the tab name before the dish name, as this value shows.
     */
    static final String PIZZA = "Pizzas - Pizza aux quatre fromages";

    @Rule
    public final Host.Backend backend = new Host.Backend();
    /**
     * Kept so a test can pause and resume the same activity.
     */
    ActivityController<Resto> controller;

    /** From the app's start: taps the restaurant's row on the main screen; the intent it starts. */
    static Intent tapRow(String name) {
        MainActivity main = Host.mainScreen();
        ViewGroup list = main.findViewById(R.id.fragment_container).findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The loop does not stop at the first match, so every row with that name is clicked.
            if (name.equals(text(row, R.id.nom))) row.performClick();
        }
        return shadowOf(main).getNextStartedActivity();
    }

    /** Opens the restaurant screen from its row and waits for its tabs. */
    Resto open(String name) {
        controller = Robolectric.buildActivity(Resto.class, tapRow(name)).setup();
        Resto resto = controller.get();
        // The result of the wait is not checked here; tests assert on the tabs afterwards.
        Host.until(() -> resto.tabLayout != null && resto.tabLayout.getChildCount() > 0, 3000);
        return resto;
    }

    /** The dish rows of the tab shown. */
    static ViewGroup dishes(Resto resto) {
        ViewGroup rows = resto.pager.findViewById(R.id.recyclerViewFood);
        // Dishes arrive after the tabs, so the wait is for the RecyclerView to gain children.
        Host.until(() -> rows.getChildCount() > 0, 3000);
        return rows;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Whether a text view under root shows the text. */
    static boolean shows(View root, String text) {
        // Walks the view tree depth first; a TextView matches only when its whole text equals the
        // given text.
        if (root instanceof TextView) return text.equals(((TextView) root).getText().toString());
        if (!(root instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void restaurantScreenShowsHeaderTabsSliderAndCountsEachView() {
        Resto resto = open(JARDIN);
        assertEquals("Livraison et sur place", resto.serviceView.getText().toString());
        ImageView cover = resto.findViewById(R.id.coverImgResto);
        ImageView profile = resto.findViewById(R.id.profileImgResto);
        assertTrue(Host.until(() -> cover.getDrawable() != null && profile.getDrawable() != null, 3000));
        // This restaurant has two tabs; once they are shown, the shimmer is GONE and the cover is
        // INVISIBLE because the slider takes its place.
        assertEquals(2, resto.tabLayout.getChildCount());
        assertTrue(shows(resto.tabLayout, "Pizzas") && shows(resto.tabLayout, "Plats"));
        assertEquals(View.VISIBLE, resto.tabLayout.getVisibility());
        assertEquals(View.GONE, resto.shimmerLayout.getVisibility());
        assertEquals(View.INVISIBLE, cover.getVisibility());
        assertEquals(2, ((ViewPager) resto.slider.getChildAt(0)).getAdapter().getCount());
        // The server's views(1) count goes from 1 to 2 across pause and resume, so a view is
        // reported on every resume, not only on create.
        assertTrue(Host.until(() -> backend.server.views(1) == 1, 3000));
        controller.pause().resume();
        assertTrue(Host.until(() -> backend.server.views(1) == 2, 3000));
    }

    @Test
    public void failedSpecialitiesRequestShowsSlowConnectionAndAsksAgain() throws Exception {
        // The intent is taken while the server is up; the server is then stopped so that both
        // Resto screens below fail.
        Intent intent = tapRow(JARDIN);
        backend.server.stop();
        ShadowToast.reset();
        ActivityController<Resto> closed = Robolectric.buildActivity(Resto.class, intent).setup();
        assertTrue(Host.until(() -> "Connexion Lente".equals(ShadowToast.getTextOfLatestToast()), 3000));
        // The first screen shows the slow connection toast and is then destroyed, so its repeats
        // must stop with it.
        closed.pause().stop().destroy();
        Resto resto = Robolectric.buildActivity(Resto.class, intent).setup().get();
        // One try each, then the open screen alone asks again after 3 s.
        Host.run(2000);
        // Two toasts after 2 s, from the first screen and the new screen's first try; the third,
        // by 4 s, is the new screen's repeat alone.
        assertEquals(2, ShadowToast.shownToastCount());
        Host.run(2000);
        assertEquals(3, ShadowToast.shownToastCount());
        // tabLayout stays null until a specialities answer arrives.
        assertNull(resto.tabLayout);
        // Assigned to the rule so it stops this new server afterwards; the next repeat then builds
        // both tabs within 4 s.
        backend.server = BackendServer.start();
        assertTrue(Host.until(() -> resto.tabLayout != null && resto.tabLayout.getChildCount() == 2, 4000));
    }

    @Test
    public void exitAsksBeforeEmptyingTheCartAndClosesAtOnceWhenEmpty() {
        Resto resto = open(JARDIN);
        // One dish in the cart makes leaving ask first.
        dishes(resto).getChildAt(0).performClick();
        // A key other than back brings no dialog.
        resto.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        resto.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Panier sera effacé", shadowOf(dialog).getTitle().toString());
        // Negative keeps both the cart and the screen; positive on the back button's dialog
        // empties the cart and finishes.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.run(100);
        assertEquals(1, MyApplication.getInstance().getCart().size());
        assertFalse(resto.isFinishing());
        resto.findViewById(R.id.restoBackBtn).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.run(100);
        assertEquals(0, MyApplication.getInstance().getCart().size());
        assertTrue(resto.isFinishing());

        // Cleared so the null check cannot see the earlier dialog; with the cart now empty, back
        // finishes at once with no dialog.
        ShadowAlertDialog.reset();
        Resto empty = Robolectric.buildActivity(Resto.class, resto.getIntent()).setup().get();
        empty.findViewById(R.id.restoBackBtn).performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(empty.isFinishing());
    }

    @Test
    public void actionMenuOpensAndClosesAndItsButtonsOpenMapDialerAndDeliveryCall() {
        Resto resto = open(JARDIN);
        View fab = resto.findViewById(R.id.fab);
        // The fab toggles: the first tap shows the location and delivery buttons and their labels,
        // and the second hides them as INVISIBLE, not GONE.
        fab.performClick();
        assertEquals(View.VISIBLE, resto.locationFab.getVisibility());
        assertEquals(View.VISIBLE, resto.deliveryLabel.getVisibility());
        fab.performClick();
        assertEquals(View.INVISIBLE, resto.deliveryFab.getVisibility());
        assertEquals(View.INVISIBLE, resto.locationLabel.getVisibility());

        // tableFab still works while the menu is hidden; its dialog shows the reservation heading,
        // and phone2 dials through ACTION_DIAL from the application context.
        resto.tableFab.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Reserver une table", text(dialog.getWindow().getDecorView(), R.id.deliveryTxt));
        dialog.findViewById(R.id.phone2).performClick();
        Intent dial = shadowOf(resto.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0661234567", dial.getDataString());

        resto.locationFab.performClick();
        Intent map = shadowOf(resto).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("https://maps.google.com/?q=36.7538,3.0588", map.getDataString());

        // The delivery button opens the same dialog layout with the delivery heading and the
        // restaurant's first number.
        resto.deliveryFab.performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("Appeler pour une livraison", text(dialog.getWindow().getDecorView(), R.id.deliveryTxt));
        assertEquals("0550123456", text(dialog.getWindow().getDecorView(), R.id.phoneNumber1));
    }

    @Test
    public void singleNumberHidesSecondRowAndNoSliderKeepsCover() {
        // This restaurant has one number and no slider: the cover stays VISIBLE, slider is null,
        // and the dialog has no phone2 row at all.
        Resto resto = open("Chez Lina");
        assertEquals(View.VISIBLE, resto.findViewById(R.id.coverImgResto).getVisibility());
        assertNull(resto.slider);
        resto.tableFab.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNull(dialog.findViewById(R.id.phone2));
        dialog.findViewById(R.id.phone1).performClick();
        assertEquals("tel:0770123456", shadowOf(resto.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void eachTabListsItsDishesAndATappedDishGoesIntoTheCart() throws Exception {
        Resto resto = open(JARDIN);
        ViewGroup rows = dishes(resto);
        assertEquals(2, rows.getChildCount());
        assertEquals("Pizza aux quatre fromages", text(rows.getChildAt(0), R.id.titre));
        assertEquals("650 DA", text(rows.getChildAt(0), R.id.prix));
        // The cart button stays hidden while the cart is empty and shows after the first pick.
        assertEquals(View.INVISIBLE, Resto.cartButton.getVisibility());

        rows.getChildAt(0).performClick();
        assertTrue(shows(resto.findViewById(android.R.id.content), "Pizza aux quatre fromages choisi"));
        assertEquals(View.VISIBLE, Resto.cartButton.getVisibility());
        // A second tap on the same dish raises that line's quantity to 2 instead of adding a line.
        rows.getChildAt(0).performClick();
        assertEquals(1, MyApplication.getInstance().getCart().size());
        assertEquals(2, MyApplication.getInstance().getCart().get(0).quantity);

        Resto.cartButton.performClick();
        Intent cart = shadowOf(resto).getNextStartedActivity();
        assertEquals(Panier.class.getName(), cart.getComponent().getClassName());
        // Panier receives the restaurant name as the nomResto extra.
        assertEquals(JARDIN, cart.getStringExtra("nomResto"));

        // A failed dish request asks again after 3 s, not at once.
        backend.server.stop();
        resto.tabLayout.getChildAt(1).performClick();
        Host.run(1000);
        backend.server = BackendServer.start();
        Host.run(1000);
        // At 2 s the list is still empty although the server is back, because the repeat is not
        // due yet; dishes then waits up to 3 s more for it.
        assertEquals(0, ((ViewGroup) resto.pager.findViewById(R.id.recyclerViewFood)).getChildCount());
        assertEquals("Poulet rôti", text(dishes(resto).getChildAt(0), R.id.titre));
    }

    @Test
    public void cartShowsTotalsDeletesOneAtATimeAndSendsTheOrder() {
        Resto resto = open(JARDIN);
        ViewGroup rows = dishes(resto);
        // Two of the first dish and one of the second: the subtotal is 2 × 650 + 500 = 1800, and
        // the total is 400 more, 2200.
        rows.getChildAt(0).performClick();
        rows.getChildAt(0).performClick();
        rows.getChildAt(1).performClick();
        Resto.cartButton.performClick();
        Panier panier = Robolectric.buildActivity(Panier.class, shadowOf(resto).getNextStartedActivity()).setup().get();
        ViewGroup lines = panier.findViewById(R.id.recyclerViewPanier);
        assertEquals(2, lines.getChildCount());
        assertEquals("2 * " + PIZZA, text(lines.getChildAt(0), R.id.titre));
        assertEquals("650 DA", text(lines.getChildAt(0), R.id.prix));
        assertEquals("1800 DA", text(panier.getWindow().getDecorView(), R.id.sousTotal));
        assertEquals("2200 DA", text(panier.getWindow().getDecorView(), R.id.total));

        // The first delete lowers the quantity by one, 1800 − 650 = 1150, keeps two lines and
        // shows the dish title followed by Supprimer.
        lines.getChildAt(0).findViewById(R.id.supprimer).performClick();
        assertTrue(shows(panier.findViewById(android.R.id.content), PIZZA + " Supprimer"));
        assertEquals("1150 DA", text(panier.getWindow().getDecorView(), R.id.sousTotal));
        assertEquals(2, lines.getChildCount());
        // The second delete leaves a single line of one pizza; its total of 1050 is 650 plus the
        // same 400.
        lines.getChildAt(0).findViewById(R.id.supprimer).performClick();
        assertEquals(1, lines.getChildCount());
        assertEquals("1 * " + PIZZA, text(lines.getChildAt(0), R.id.titre));
        assertEquals("1050 DA", text(panier.getWindow().getDecorView(), R.id.total));

        panier.findViewById(R.id.sendCommand).performClick();
        Intent sms = shadowOf(panier).getNextStartedActivity();
        // The SMS goes to both numbers, joined by a comma.
        assertEquals("smsto:0555000001,0555000002", sms.getDataString());
        String body = sms.getStringExtra("sms_body");
        assertTrue(body.contains("Restaurant : " + JARDIN) && body.contains("Somme : 1050 DA") && body.contains("1 * " + PIZZA));
        // There is no Livraison line while MyApplication has no location; after setMapLocation,
        // the next SMS carries the map link with the coordinates as given.
        assertFalse(body.contains("Livraison"));
        MyApplication.getInstance().setMapLocation(36.5, 3.1);
        panier.findViewById(R.id.sendCommand).performClick();
        assertTrue(shadowOf(panier).getNextStartedActivity().getStringExtra("sms_body")
                .contains("Livraison : https://www.google.com/maps/search/?api=1&query=36.5,3.1"));
    }
}
