/*
 * Checks the update dialog that MainActivity shows when setUpdateAvailable(true) is in effect, and
 * what its OK button does. The value is set through a static call before Host.mainScreen, because
 * the dialog follows the start of the main screen. The After method sets it back to false so it
 * does not carry into other tests.
 */
package com.selvoza.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import c.d.a.c.a.a.d_2;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InAppUpdateTest {

    @Rule
    public final Host.Backend backend = new Host.Backend();

    @After
    public void resetUpdate() {
        d_2.setUpdateAvailable(false);
    }

    /** The update dialog the main screen shows once the store answers. */
    static AlertDialog updateDialog() {
        // Gives the asynchronous answer 100 ms of looper time before the latest dialog is read.
        Host.run(100);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Mise a jour disponible", shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    @Test
    public void noUpdateShowsNoDialog() {
        Host.mainScreen();
        Host.run(100);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void updateDialogOkStartsTheUpdateFlow() {
        d_2.setUpdateAvailable(true);
        MainActivity main = Host.mainScreen();
        updateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.run(100);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // OK must start an activity for result with code 100, pointing at this package's store
        // details page.
        assertEquals(100, started.requestCode);
        assertEquals("market://details?id=com.selvoza.app", started.intent.getDataString());
    }

    @Test
    public void failedUpdateStartShowsToast() {
        d_2.setUpdateAvailable(true);
        MainActivity main = Host.mainScreen();
        AlertDialog dialog = updateDialog();
        // Turning the value off after the dialog shows but before OK makes the start of the flow
        // fail, which must give the failure toast.
        d_2.setUpdateAvailable(false);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.run(100);
        assertEquals("Mis a jour non-reussi", ShadowToast.getTextOfLatestToast());
    }
}
