/*
 * Shows a call dialog for the phone numbers held in resto.phoneNumber. The string is split on "-":
 * the first part fills the first row and, if present, the second part fills the second row.
 * Tapping a row opens the dialer with that row's number. Each click reuses the shared resto.dialog
 * and replaces its content view, then shows it.
 */
package app.food;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvoza.app.R;
import com.selvoza.app.Resto;

public class CallDialogClickListener implements View.OnClickListener {
    public final Resto resto;

    @Override
    public void onClick(View v) {
        // Splitting on "-" means "A-B" gives two numbers and "A" gives one; any parts after the
        // second are never shown.
        final String[] numsArray = resto.phoneNumber.split("-");
        LayoutInflater inflater = resto.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_call_delivery,null);
        LinearLayout layout=dialogView.findViewById(R.id.linearLayoutDelivery);
        resto.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView textView=layout.findViewById(R.id.deliveryTxt);
        textView.setText("Reserver une table");

        LinearLayout linearLayout1 = layout.findViewById(R.id.phone1);
        LinearLayout linearLayout2 = layout.findViewById(R.id.phone2);

        final TextView phoneNumber1=layout.findViewById(R.id.phoneNumber1);
        final TextView phoneNumber2=layout.findViewById(R.id.phoneNumber2);
        phoneNumber1.setText(numsArray[0]);

        // With a single number the second row is taken out of the layout, so only one entry
        // appears and no listener is needed for it.
        if(numsArray.length>1) {
            phoneNumber2.setText(numsArray[1]);
            linearLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // The number is read back from the TextView at tap time, so the dialer gets
                    // exactly the text set from numsArray[1].
                    intent.setData(Uri.parse("tel:" + phoneNumber2.getText().toString()));
                    // The new-task flag lets startActivity work when resto.context is not an
                    // Activity context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    resto.context.startActivity(intent);

                }
            });
        }
        else
            layout.removeView(linearLayout2);

        // The content view is set on the shared dialog on every click, replacing the previous one,
        // and must be set before show().
        resto.dialog.setContentView(dialogView);
        resto.dialog.setCancelable(true);
        resto.dialog.show();

        // The first row's listener can be attached after show() because it only has to exist
        // before the user taps.
        linearLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phoneNumber1.getText().toString()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                resto.context.startActivity(intent);
            }
        });
    }

    public CallDialogClickListener(Resto resto) {
        this.resto = resto;
    }
}
