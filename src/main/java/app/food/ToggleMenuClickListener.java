/*
 * Toggles the location, table and delivery buttons. When fabsRevealed is false it calls
 * resto.revealFabs. Otherwise it clears the flag and, for each button, animates the button and its
 * label back to translation 0, calls b() on the button and hides the label. The flag alone picks
 * the branch, so it has to match what is on screen.
 */
package app.food;

import android.view.View;

import com.selvoza.app.Resto;

public class ToggleMenuClickListener implements View.OnClickListener {
    public final Resto resto;

    @Override
    public void onClick(View v) {
        if (!resto.fabsRevealed) {
            resto.revealFabs();
        } else {
            // The flag is cleared before the animations start, so the next tap takes the reveal
            // branch.
            resto.fabsRevealed = false;
            resto.locationFab.animate().translationY(0);
            resto.locationLabel.animate().translationY(0);
            resto.locationFab.b();
            resto.locationLabel.setVisibility(View.INVISIBLE);
            resto.tableFab.animate().translationY(0);
            resto.tableLabel.animate().translationY(0);
            resto.tableFab.b();
            resto.tableLabel.setVisibility(View.INVISIBLE);
            resto.deliveryFab.animate().translationY(0);
            resto.deliveryLabel.animate().translationY(0);
            resto.deliveryFab.b();
            resto.deliveryLabel.setVisibility(View.INVISIBLE);
        }
    }

    public ToggleMenuClickListener(Resto resto) {
        this.resto = resto;
    }
}
