/*
 * Handles the location button of the Resto screen by starting a view intent for the restaurant's
 * map link.
 */
package app.food;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selvoza.app.Resto;

public class FabTwoClickListener implements View.OnClickListener {
    /**
     * The mapUrl of this screen is read at tap time, and the intent is started from this screen.
     */
    public final Resto resto;

    @Override
    public void onClick(View v) {
        // Opens the restaurant's map link, taken from the "map" extra.
        resto.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(resto.mapUrl)));
    }

    public FabTwoClickListener(Resto resto) {
        this.resto = resto;
    }
}
