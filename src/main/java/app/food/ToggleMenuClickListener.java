package app.food;

import android.view.View;

import com.selvoza.app.Resto;

public class ToggleMenuClickListener implements View.OnClickListener {
    public final Resto resto;

    @Override
    public void onClick(View v) {
        // Closed menu opens through revealFabs. An open menu has its flag cleared, each fab and
        // label slid back to translationY 0, and the labels hidden, so the next click opens it
        // again.
        if (!resto.fabsRevealed) {
            resto.revealFabs();
        } else {
            resto.fabsRevealed = false;
            resto.fabTwo.animate().translationY(0);
            resto.labelOne.animate().translationY(0);
            resto.fabTwo.b();
            resto.labelOne.setVisibility(View.INVISIBLE);
            resto.fabThree.animate().translationY(0);
            resto.labelTwo.animate().translationY(0);
            resto.fabThree.b();
            resto.labelTwo.setVisibility(View.INVISIBLE);
            resto.fabFour.animate().translationY(0);
            resto.labelThree.animate().translationY(0);
            resto.fabFour.b();
            resto.labelThree.setVisibility(View.INVISIBLE);
        }
    }

    public ToggleMenuClickListener(Resto resto) {
        this.resto = resto;
    }
}
