/*
 * Exercises MainActivity's bottom navigation, restaurant list, cover slider, favourites, offers
 * popup and contact screen, each test starting from Host.mainScreen with the server that the
 * Host.Backend rule starts. Helpers find rows by their nom text, read which drawable resource a
 * heart was made from, and poll until an ImageView holds a bitmap of an exact size, which is how a
 * fetched image is told apart from anything else shown meanwhile. Favourites are checked directly
 * in the SQLite table that FavoritesDbHelper opens.
 */
package com.selvoza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.food.ContactFragment;
import app.food.FavoritesDbHelper;
import app.food.FavoritesFragment;
import app.food.OffersFragment;
import app.food.RestaurantFragment;

import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Rule
    public final Host.Backend backend = new Host.Backend();
    /**
     * Assigned at the start of each test; tap and favoris read it, so it must be set before they
     * are called.
     */
    MainActivity main;

    /** Taps a bottom item; the fragment then in fragment_container. */
    Fragment tap(int item) {
        main.findViewById(item).performClick();
        return main.getSupportFragmentManager().a(R.id.fragment_container);
    }

    static ViewGroup list(Fragment fragment, int id) {
        return fragment.getView().findViewById(id);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The row of the restaurant list (or of the favourites screen) named name. */
    static View row(Fragment fragment, String name) {
        // The favourites screen uses another RecyclerView id, so the id is chosen by the
        // fragment's type.
        ViewGroup rows = list(fragment, fragment instanceof FavoritesFragment ? R.id.recyclerViewFavoris : R.id.recyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Only rows attached as children are searched, so a row scrolled out of the list gives
            // null.
            if (text(rows.getChildAt(i), R.id.nom).equals(name)) return rows.getChildAt(i);
        }
        return null;
    }

    static int heart(View row) {
        // getCreatedFromResId gives the resource id the drawable was made from, so this can be
        // compared with R.drawable ids.
        return shadowOf(((ImageView) row.findViewById(R.id.heart)).getDrawable()).getCreatedFromResId();
    }

    /** Waits until the view shows an image fetched from the backend, of that size. */
    static boolean shows(View view, int width, int height) {
        // Polls for up to 10 s; the sizes tell images apart, with covers at 64x32, profiles at
        // 32x32, offer rows at 48x32 and the popup at 48x48.
        return Host.until(() -> {
            Drawable d = ((ImageView) view).getDrawable();
            return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == width
                    && ((BitmapDrawable) d).getBitmap().getHeight() == height;
        }, 10000);
    }

    List<Integer> favoris() {
        List<Integer> ids = new ArrayList<>();
        // Reads the id_resto column straight from the favoris table; the cursor is closed before
        // returning.
        Cursor c = new FavoritesDbHelper(main).getReadableDatabase().rawQuery("SELECT id_resto FROM favoris", null);
        while (c.moveToNext()) ids.add(c.getInt(0));
        c.close();
        return ids;
    }

    @Test
    public void restaurantsFirstThenEachBottomItemPutsItsFragment() {
        main = Host.mainScreen();
        ViewGroup container = main.findViewById(R.id.fragment_container);
        // Right after start, the restaurant list is shown and the container holds one child view.
        assertTrue(main.getSupportFragmentManager().a(R.id.fragment_container) instanceof RestaurantFragment);
        assertEquals(1, container.getChildCount());
        assertTrue(tap(R.id.nav_offre) instanceof OffersFragment);
        assertTrue(tap(R.id.nav_favoris) instanceof FavoritesFragment);
        assertTrue(tap(R.id.nav_client) instanceof ContactFragment);
        Fragment restaurants = tap(R.id.nav_restaurant);
        assertTrue(restaurants instanceof RestaurantFragment);
        // After all four items have been tapped, the container still has one child, the returned
        // fragment's view, so each tap replaces the fragment instead of adding one.
        assertEquals(1, container.getChildCount());
        assertEquals(restaurants.getView(), container.getChildAt(0));
    }

    @Test
    public void restaurantListShowsEveryRestaurantWithItsImagesAndTheFirstRowFades() {
        // Only created: once shown, its frames play the fade to the end and clear it.
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Host.sendCode(splash, "0612345678");
        Host.verify(splash, Host.smsCode());
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).create().get();
        Fragment restaurants = main.getSupportFragmentManager().a(R.id.fragment_container);
        ViewGroup rows = list(restaurants, R.id.recyclerView);
        assertEquals(3, rows.getChildCount());
        for (int i = 0; i < 3; i++) {
            // Only row 0 and its profile image carry an animation; rows 1 and 2 have none.
            assertEquals(i == 0, rows.getChildAt(i).getAnimation() != null);
            assertEquals(i == 0, rows.getChildAt(i).findViewById(R.id.profileImg).getAnimation() != null);
        }
        HashSet<String> names = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            View row = rows.getChildAt(i);
            names.add(text(row, R.id.nom));
            // Every row must end up with a 64x32 cover, a 32x32 profile and the empty heart, since
            // nothing is stored as a favourite yet.
            assertTrue(shows(row.findViewById(R.id.coverImg), 64, 32));
            assertTrue(shows(row.findViewById(R.id.profileImg), 32, 32));
            assertEquals(R.drawable.heart, heart(row));
        }
        // Compared as a set, because the order of the rows is not asserted.
        assertEquals(new HashSet<>(Arrays.asList("Le Jardin des Saveurs", "Chez Lina", "La Petite Table")), names);
        View lina = row(restaurants, "Chez Lina");
        assertEquals("5 boulevard du Front de Mer, Oran", text(lina, R.id.description));
        assertEquals("45 min", text(lina, R.id.attente));
        assertEquals("12h00 à 22h00", text(lina, R.id.horaire));
    }

    @Test
    public void coverSliderCyclesByItselfWrapsAroundAndATappedDotMovesIt() {
        main = Host.mainScreen();
        SliderView slider = ((RestaurantFragment) main.getSupportFragmentManager().a(R.id.fragment_container)).imageSlider;
        ViewPager pager = (ViewPager) slider.getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        // With no input, the slider moves from page 0 to page 1 within 3 s of looper time.
        assertTrue(Host.until(() -> pager.getCurrentItem() == 1, 3000));
        ((ViewGroup) slider.getChildAt(1)).getChildAt(2).performClick();
        // Tapping the indicator at index 2 selects page 2 at once.
        assertEquals(2, pager.getCurrentItem());
        // From the last of the three pages, the next automatic step wraps to page 0.
        assertTrue(Host.until(() -> pager.getCurrentItem() == 0, 3000));
        assertTrue(shows(pager.findViewById(R.id.iv_auto_image_slider), 64, 32));
    }

    @Test
    public void heartTapStoresThenRemovesTheFavouriteAndSwapsTheHeart() {
        main = Host.mainScreen();
        View lina = row(main.getSupportFragmentManager().a(R.id.fragment_container), "Chez Lina");
        lina.findViewById(R.id.heart).performClick();
        // The first tap stores id 2 and fills the heart; the second tap deletes the row and
        // restores the empty heart, so the heart toggles.
        assertEquals(Arrays.asList(2), favoris());
        assertEquals(R.drawable.selected_heart, heart(lina));
        lina.findViewById(R.id.heart).performClick();
        assertEquals(new ArrayList<>(), favoris());
        assertEquals(R.drawable.heart, heart(lina));
    }

    @Test
    public void favouritesScreenListsExactlyTheStoredOnes() {
        main = Host.mainScreen();
        // The favourites screen starts empty; after two heart taps, the screen built on the next
        // tap shows exactly those two, both with filled hearts.
        assertEquals(0, list(tap(R.id.nav_favoris), R.id.recyclerViewFavoris).getChildCount());
        Fragment restaurants = tap(R.id.nav_restaurant);
        row(restaurants, "Chez Lina").findViewById(R.id.heart).performClick();
        row(restaurants, "La Petite Table").findViewById(R.id.heart).performClick();
        Fragment favourites = tap(R.id.nav_favoris);
        assertEquals(2, list(favourites, R.id.recyclerViewFavoris).getChildCount());
        assertEquals(R.drawable.selected_heart, heart(row(favourites, "Chez Lina")));
        assertEquals(R.drawable.selected_heart, heart(row(favourites, "La Petite Table")));
    }

    @Test
    public void offersShowThePopupWithItsCloseButtonAndTheOfferImages() {
        main = Host.mainScreen();
        Fragment offers = tap(R.id.nav_offre);
        // Opening offers shows the popup at once; getLatestDialog returns the last dialog shown.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        assertTrue(shows(popup.findViewById(R.id.dialogImage), 48, 48));
        ViewGroup rows = list(offers, R.id.recyclerViewOffre);
        assertEquals(2, rows.getChildCount());
        assertTrue(shows(rows.getChildAt(0).findViewById(R.id.offreImg), 48, 32));
        assertTrue(shows(rows.getChildAt(1).findViewById(R.id.offreImg), 48, 32));
        // The close button must dismiss the popup.
        popup.findViewById(R.id.dialogClose).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void contactScreenSharesOpensServiceClientAndTheFacebookPage() {
        main = Host.mainScreen();
        View contact = tap(R.id.nav_client).getView();
        ShadowActivity started = shadowOf(main);
        started.clearNextStartedActivities(); // the location permission request
        contact.findViewById(R.id.share).performClick();
        // One screen opens: the chooser, which carries the share.
        Intent chooser = started.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Only one activity is started: the chooser carries the send intent, which is not started
        // on its own.
        assertNull(started.getNextStartedActivity());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.selvoza.app", share.getStringExtra(Intent.EXTRA_TEXT));
        contact.findViewById(R.id.contact).performClick();
        assertEquals(ServiceClient.class.getName(), started.getNextStartedActivity().getComponent().getClassName());
        contact.findViewById(R.id.question).performClick();
        assertEquals(ServiceClient.class.getName(), started.getNextStartedActivity().getComponent().getClassName());
        // kw is tapped before the Facebook package is installed and gets the web page URL; kwTxt,
        // tapped after installPackage, gets the app's page URI.
        contact.findViewById(R.id.kw).performClick();
        assertEquals("https://www.facebook.com/100000000000000/", started.getNextStartedActivity().getDataString());
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(main.getPackageManager()).installPackage(facebook);
        contact.findViewById(R.id.kwTxt).performClick();
        assertEquals("fb://page/100000000000000/", started.getNextStartedActivity().getDataString());
    }

    @Test
    public void rateOpensTheStoreOrFallsBackToTheWebLink() {
        main = Host.mainScreen();
        View note = tap(R.id.nav_client).getView().findViewById(R.id.note);
        ShadowActivity started = shadowOf(main);
        note.performClick();
        // By default the market intent is started, so rating opens the store page.
        assertEquals("market://details?id=com.selvoza.app", started.getNextStartedActivity().getDataString());
        // No store: only the browser handles the web link.
        String web = "http://play.google.com/store/apps/details?id=com.selvoza.app";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // checkActivities(true) makes starting an intent that nothing resolves throw, so the
        // market intent now fails and the http link, resolved by the browser entry above, is
        // started instead.
        shadowOf(main.getApplication()).checkActivities(true);
        note.performClick();
        assertEquals(web, started.getNextStartedActivity().getDataString());
    }
}
