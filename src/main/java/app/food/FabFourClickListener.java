/*
 * Reuses the parent call dialog for the delivery button and only swaps its heading text once the
 * dialog is open.
 */
package app.food;

import android.view.View;
import android.widget.TextView;

import com.selvoza.app.R;
import com.selvoza.app.Resto;

/**
 * Shows the delivery call dialog for the same numbers as the table reservation, with the
 * delivery wording.
 */
public class FabFourClickListener extends CallDialogClickListener {

    @Override
    public void onClick(View v) {
        // Runs first so that deliveryTxt is looked up in the dialog just opened, whose reservation
        // heading is then overwritten.
        super.onClick(v);
        TextView textView = resto.dialog.findViewById(R.id.deliveryTxt);
        textView.setText(R.string.livraison);
    }

    public FabFourClickListener(Resto resto) {
        super(resto);
    }
}
