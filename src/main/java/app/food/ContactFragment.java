/*
 * Builds the contact screen and wires its six tappable views. Share sends a plain-text intent
 * through a chooser, contact and question both open ServiceClient, note opens the app's store
 * listing, and the icon and its text both open the Facebook page. Every intent, the chooser
 * included, is handed to the fragment's a method; openFacebookPage picks the fb: scheme when the
 * Facebook app's package is found and the web URL otherwise.
 */
package app.food;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selvoza.app.R;
import com.selvoza.app.ServiceClient;

import java.util.Objects;

public class ContactFragment extends Fragment  {

    public final void openFacebookPage() {
        // Stays true unless getApplicationInfo throws NameNotFoundException, which is how an
        // absent package is detected.
        boolean facebookAppInstalled = true;
        try {
            h().getPackageManager().getApplicationInfo("com.facebook.katana", 0);
        } catch (PackageManager.NameNotFoundException e) {
            facebookAppInstalled = false;
        }
        String url = (facebookAppInstalled) ?
                "fb://page/100000000000000/" :
                "https://www.facebook.com/100000000000000/";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        a(i);

    }


    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // requireNonNull throws NullPointerException when container is null; inflating with a null
    // root means the layout's root layout_* params are not resolved against container.
    View  rootView = LayoutInflater.from(Objects.requireNonNull(container).getContext())
            .inflate(R.layout.fragment_client, null);

        ImageView kw = rootView.findViewById(R.id.kw);
        TextView kwtxt = rootView.findViewById(R.id.kwTxt);
        Button share_button = rootView.findViewById(R.id.share);
        Button question_button = rootView.findViewById(R.id.question);
        Button note_button = rootView.findViewById(R.id.note);
        Button contact_button = rootView.findViewById(R.id.contact);

    share_button.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, "Sample Delivery Service de Livraison à domicile");
            // The shared text is a store link for a fixed package id, while the rate button below
            // builds its link from getPackageName.
            share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.selvoza.app");
            a(Intent.createChooser(share, "Via l'application Sample Delivery"));
        }
    });

    contact_button.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent itemIntent = new Intent(h(), ServiceClient.class);
            a(itemIntent);
        }
    });

    note_button.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Uri uri = Uri.parse("market://details?id=" + h().getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the store screen out of the back stack, and NEW_DOCUMENT with
            // MULTIPLE_TASK opens it as a separate task.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            // If a throws ActivityNotFoundException for the market: URI, the same listing is
            // opened through its http store URL instead.
            try {
                a(goToMarket);
            } catch (ActivityNotFoundException e) {
                a(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + h().getPackageName())));
            }
        }
    });

    // Question and contact start the same ServiceClient screen.
    question_button.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent itemIntent = new Intent(h(), ServiceClient.class);
            a(itemIntent);
        }
    });

    kw.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            openFacebookPage();
        }
    });

    kwtxt.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            openFacebookPage();
        }
    });



        return  rootView;
    }
}
