/*
 * Drives the customer-service screen end to end under Robolectric against a local backend, signed
 * in with the number +213612345678. Each test first walks from the main screen's Client item to
 * the contact button, then builds the screen from the intent that was actually started, so the
 * navigation is covered as well. The direct-contact test records which intents the dialog's
 * buttons start, before and after the Facebook, Messenger and Gmail apps are made known to the
 * package manager. The form tests check each form's validation order and then use assertSent to
 * show that exactly one feedback message with the expected fields reached the backend.
 */
package com.selvoza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.material.snackbar.SnackbarContentLayout;

import backend.BackendServer;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServiceClientTest {

    /**
     * The backend rule gives every test its own server, so the feedback list that assertSent reads
     * holds only this test's messages.
     */
    @Rule
    public final Host.Backend backend = new Host.Backend();
    ServiceClient screen;

    /** From the app's start, signed in: the Client item, then the contact button. */
    @Before
    public void openServiceClient() {
        MainActivity main = Host.mainScreen();
        main.findViewById(R.id.nav_client).performClick();
        main.findViewById(R.id.contact).performClick();
        // getNextStartedActivity removes the intent it returns, so that intent is the one the
        // contact button started, not an earlier one.
        Intent started = shadowOf(main).getNextStartedActivity();
        shadowOf(main).clearNextStartedActivities(); // the location permission request
        // Fails here if the contact button opened some other activity, before the screen is built
        // from that intent.
        assertEquals(ServiceClient.class.getName(), started.getComponent().getClassName());
        screen = Robolectric.buildActivity(ServiceClient.class, started).setup().get();
    }

    @Test
    public void directDialogReachesEachWayAndLogoOpensFacebookAndBackCloses() {
        screen.directButton.performClick();
        // Only the phone, Facebook and Messenger checks below use the web or plain forms; no
        // Facebook or Messenger package is installed yet.
        Dialog direct = ShadowDialog.getLatestDialog();
        assertEquals("tel:0500000000", started(direct, R.id.phone).getDataString());
        assertEquals("https://www.facebook.com/100000000000002/", started(direct, R.id.facebook).getDataString());
        assertEquals("https://www.messenger.com/t/100000000000002/", started(direct, R.id.messenger).getDataString());
        // The toast comes from the Messenger tap alone, because the web link is still started.
        assertEquals("messenger non installé", ShadowToast.getTextOfLatestToast());
        assertEquals("com.viber.voip", started(direct, R.id.viber).getComponent().getPackageName());
        // Gmail is not resolvable yet, so nothing is started and only the GMAIL toast is shown.
        assertNull(started(direct, R.id.gmail));
        assertEquals("Problème avec votre version GMAIL", ShadowToast.getTextOfLatestToast());
        screen.logo.performClick();
        assertEquals("https://www.facebook.com/100000000000001/", shadowOf(screen).getNextStartedActivity().getDataString());
        // With activity checking on, Robolectric fails a start that no installed activity answers;
        // the assert expects the screen to catch that, start nothing and toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // Viber absent
        assertNull(started(direct, R.id.viber));
        assertEquals("Problème avec votre version de VIBER", ShadowToast.getTextOfLatestToast());

        // Checking off again, so starts from here on are recorded whether or not something
        // resolves them.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        ShadowPackageManager packages = shadowOf(screen.getPackageManager());
        install(packages, "com.facebook.katana");
        install(packages, "com.facebook.orca");
        // A view-mailto intent aimed at the Gmail package now resolves to a compose activity, so
        // the Gmail button starts a mail whose subject is checked below.
        Intent mail = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:support@example.com")).setPackage("com.google.android.gm");
        ResolveInfo gmail = new ResolveInfo();
        gmail.activityInfo = new ActivityInfo();
        gmail.activityInfo.packageName = "com.google.android.gm";
        gmail.activityInfo.name = "com.google.android.gm.ComposeActivity";
        packages.addResolveInfoForIntent(mail, gmail);
        assertEquals("fb://page/100000000000002/", started(direct, R.id.facebook).getDataString());
        // Clears the earlier Messenger toast, so the null below proves the app path shows none.
        ShadowToast.reset();
        assertEquals("fb-messenger://user/100000000000002/", started(direct, R.id.messenger).getDataString());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("Service Client Livraison", started(direct, R.id.gmail).getStringExtra(Intent.EXTRA_SUBJECT));
        // With Facebook installed, this text opens the same page as the logo, but through the app
        // scheme.
        screen.findViewById(R.id.kwsTxt).performClick();
        assertEquals("fb://page/100000000000001/", shadowOf(screen).getNextStartedActivity().getDataString());

        screen.findViewById(R.id.serviceClientbackBtn).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void newRestaurantNeedsNameNumberAndAddressInThatOrder() {
        Dialog form = open(R.id.newResto);
        String required = "Numero de telephone obligatoire";
        // Only the first empty field gets the error; the number field stays clear, which shows
        // that checking stops at the first failure.
        assertEquals(required, type(form, R.id.nomRestaurant, "", R.id.newRestoBtn));
        assertNull(((EditText) form.findViewById(R.id.numRestarant)).getError());
        type(form, R.id.nomRestaurant, "Chez Sam", R.id.newRestoBtn);
        assertEquals(required, ((EditText) form.findViewById(R.id.numRestarant)).getError());
        assertNull(((EditText) form.findViewById(R.id.adressRestaurant)).getError());
        type(form, R.id.numRestarant, "0555123456", R.id.newRestoBtn);
        assertEquals(required, ((EditText) form.findViewById(R.id.adressRestaurant)).getError());
        type(form, R.id.adressRestaurant, "Rue des Oliviers", R.id.newRestoBtn);
        // The client number sent is the restaurant's number, then " - ", then the signed-in
        // number.
        assertSent(form, "Chez Sam", "0555123456 - +213612345678", "Rue des Oliviers");
    }

    @Test
    public void bugNeedsTenCharacters() throws Exception {
        Dialog form = open(R.id.bug);
        // Nine characters are rejected and ten are accepted, so the minimum is inclusive.
        assertEquals("min 10 caracteres", type(form, R.id.descriptionBug, "123456789", R.id.bugBtn));
        // The stopped server makes the valid send fail; the dialog must stay open with its text so
        // that the user can retry.
        backend.server.stop();
        type(form, R.id.descriptionBug, "1234567890", R.id.bugBtn);
        assertTrue(Host.until(() -> "Message non envoyé".equals(ShadowToast.getTextOfLatestToast()), 3000));
        assertTrue(form.isShowing());
        // The new server is stored in the rule's field, so assertSent reads this server, which has
        // seen none of the failed send.
        backend.server = BackendServer.start();
        form.findViewById(R.id.bugBtn).performClick();
        assertSent(form, "BUG", "+213612345678", "1234567890");
    }

    @Test
    public void reclamationNeedsTenCharactersAndNamesTheChosenItem() {
        Dialog form = open(R.id.reclamation);
        assertEquals("min 10 caracteres", type(form, R.id.descriptionReclamation, "trop lent", R.id.reclamationBtn));
        ((Spinner) form.findViewById(R.id.spinnerReclamation)).setSelection(1);
        // "trop lent" has 9 characters and "trop lente" has 10, just either side of the minimum.
        type(form, R.id.descriptionReclamation, "trop lente", R.id.reclamationBtn);
        assertSent(form, "RECLAMATION Livraison", "+213612345678", "trop lente");
    }

    @Test
    public void suggestionNeedsText() {
        Dialog form = open(R.id.suggestion);
        assertEquals("Il faut remplir ce champ", type(form, R.id.descriptionSuggestion, "", R.id.suggestionBtn));
        // Four characters are accepted, so suggestions need only a non-empty text and have no
        // ten-character minimum.
        type(form, R.id.descriptionSuggestion, "Plus", R.id.suggestionBtn);
        assertSent(form, "SUGGESTION", "+213612345678", "Plus");
    }

    private Dialog open(int button) {
        screen.findViewById(button).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** Types text into the form's field and taps send: the field's error. */
    private static CharSequence type(Dialog form, int field, String text, int send) {
        // Returns the error of this field only; other fields' errors have to be read separately,
        // as the restaurant test does.
        EditText edit = form.findViewById(field);
        edit.setText(text);
        form.findViewById(send).performClick();
        return edit.getError();
    }

    private static void install(ShadowPackageManager packages, String name) {
        PackageInfo app = new PackageInfo();
        app.packageName = name;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = name;
        packages.installPackage(app);
    }

    /** Taps the dialog's item: the activity it started, or null. */
    private Intent started(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Null when the tap started nothing, since each call consumes the queued intent.
        return shadowOf(screen).getNextStartedActivity();
    }

    /** After the accepted send: the dialog closes, the snackbar shows, the backend has the one message. */
    private void assertSent(Dialog form, String nomFeed, String numeroClient, String description) {
        // The dialog closes only once the send has succeeded, so this waits up to 3000 ms for the
        // backend's answer.
        assertTrue(Host.until(() -> !form.isShowing(), 3000));
        // The expected text ends in a space, which must match exactly.
        assertEquals("Message bien envoyé ", snackbar(screen));
        Host.run(100);
        // Exactly one stored message also shows that a failed earlier send left nothing behind.
        assertEquals(1, backend.server.feedback().size());
        Map<String, String> message = backend.server.feedback().get(0);
        assertEquals(nomFeed, message.get("nom_feed"));
        assertEquals(numeroClient, message.get("numero_client"));
        assertEquals(description, message.get("description"));
    }

    private static String snackbar(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Assumes the snackbar was the last view added to the content frame and that its first
        // child is the content layout; any other structure fails with a cast or index error.
        ViewGroup bar = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        return ((SnackbarContentLayout) bar.getChildAt(0)).getMessageView().getText().toString();
    }
}
