/*
 * Runs a customer-support screen whose buttons each load a different layout into one shared
 * Dialog. Four of the layouts are forms (bug, complaint, suggestion, new restaurant). Each fills
 * the shared fields nomFeed, numeroClient and description and then calls sendFeedback, which posts
 * them to a backend URL; a successful answer shows a snackbar and dismisses the dialog. The other
 * layout, the logo and its caption open outside apps by intent (dialer, Facebook page, Messenger,
 * Viber, Gmail), with web addresses as fallbacks where an app is missing. Because the dialog and
 * fields are shared, opening a form replaces whatever the previous one set.
 */
package com.selvoza.app;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import b.b.k.m;
import b.t.w;

import c.a.b.p;
import c.a.b.t;
import c.a.b.v.i;
import c.d.a.a.d.g;
import c.d.a.a.d.h;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;

import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;

public class ServiceClient extends m {
    public Button directButton ;
    public FirebaseAuth auth;
    /**
     * One Dialog instance serves every popup; each show method calls setContentView on it, so only
     * the most recently opened layout and its listeners are live.
     */
    public Dialog dialog;
    public ImageView logo ;
    /**
     * Payload for sendFeedback, written at different moments per form. Bug and suggestion set
     * nomFeed and numeroClient when the dialog opens. Reclamation sets numeroClient on open and
     * nomFeed on submit. New-restaurant sets all three on submit.
     */
    public String nomFeed,numeroClient,description;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_client);
        auth = FirebaseAuth.getInstance();

        FloatingActionButton retourBtn = findViewById(R.id.serviceClientbackBtn);
        logo = findViewById(R.id.kws);
        TextView kws = findViewById(R.id.kwsTxt);
        dialog = new Dialog(this);
        directButton = findViewById(R.id.direct);

        Button newResto = findViewById(R.id.newResto);
        Button bugBtn = findViewById(R.id.bug);
        Button rclmBtn = findViewById(R.id.reclamation);
        Button sggstBtn = findViewById(R.id.suggestion);

        directButton.setOnClickListener(view -> showDirectDialog());
        newResto.setOnClickListener(view -> showNewRestoDialog());
        bugBtn.setOnClickListener(view -> showBugDialog());
        rclmBtn.setOnClickListener(view -> showReclamationDialog());
        sggstBtn.setOnClickListener(view -> showSuggestionDialog());


        // Logo and caption both lead to the same page as openFacebookPage.
        logo.setOnClickListener(view -> openFacebookPage(ServiceClient.this));
        kws.setOnClickListener(view -> openFacebookPage(ServiceClient.this));



        retourBtn.setOnClickListener(view -> {
            onBackPressed();
            finish();
        });
    }

    /**
     * Picks the app's deep-link scheme when isFacebookInstalled finds the package and the web
     * address otherwise. The same page id is used in both cases, so either way the user lands on
     * one page.
     */
    public static void openFacebookPage(ServiceClient activity) {
        String url;
        if (activity.isFacebookInstalled()) {
            url = "fb://page/100000000000001/"; // page ID
        } else {
            url = "https://www.facebook.com/100000000000001/"; // fallback to web
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
    }
    public void showSuccessAndClose() {
        // Anchored to a view of the activity rather than of the dialog, which is dismissed on the
        // next lines.
        Snackbar snackbar = Snackbar.a(directButton, "Message bien envoyé ", Snackbar.LENGTH_LONG);
        snackbar.e = 800;

        snackbar.c(getResources().getColor(R.color.colorPrimary));
        snackbar.h();
        dialog.dismiss();
    }
    /**
     * Runs before every feedback post. Failures in either step are only printed, so sendFeedback
     * still builds and sends its request afterwards.
     */
    public void enableTls(Context context) {
        try {
            SSLContext.getInstance("TLSv1.2");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        try {
            c.d.a.a.j.a_2.a(context.getApplicationContext());
        } catch (h e) {
            e.printStackTrace();
        } catch (g e) {
            e.printStackTrace();
        }
    }
    /**
     * getApplicationInfo throws NameNotFoundException when the package is absent, which is turned
     * into false. The flags argument 0 asks for no extra data.
     */
    public boolean isFacebookInstalled() {
        try {
            getApplicationContext().getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    /**
     * Same probe as isFacebookInstalled, for the Messenger package.
     */
    public boolean isMessengerInstalled() {
        try {
            getApplicationContext().getPackageManager().getApplicationInfo("com.facebook.orca", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void showBugDialog() {
        dialog.setContentView(R.layout.dialog_bug);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        EditText descriptionBug = dialog.findViewById(R.id.descriptionBug);
        Button bugBtn = dialog.findViewById(R.id.bugBtn);


        // Title and sender are fixed when the dialog opens, not on submit, so they hold whatever
        // was current at that moment.
        nomFeed = "BUG";
        // Dereferences auth.a() without a check, so opening this form requires auth.a() to be
        // non-null.
        numeroClient = auth.a().e();

        bugBtn.setOnClickListener(view -> {
            description = descriptionBug.getText().toString();
            // Fewer than 10 characters keeps the dialog open with an error; for example "ne
            // marche" (9 characters) is refused, and one more character lets it submit.
            if ((description.length() < 10)) {
                descriptionBug.setError("min 10 caracteres");
                descriptionBug.requestFocus();
            } else {
                sendFeedback();
            }
        });
        dialog.setCancelable(true);

        dialog.show();

    }

    public void showDirectDialog() {
        dialog.setContentView(R.layout.dialog_direct);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        LinearLayout phone = dialog.findViewById(R.id.phone);
        LinearLayout facebook = dialog.findViewById(R.id.facebook);
        LinearLayout messenger = dialog.findViewById(R.id.messenger);
        LinearLayout viber = dialog.findViewById(R.id.viber);
        LinearLayout gmail = dialog.findViewById(R.id.gmail);


        // ACTION_DIAL only fills the dialer with the number; the user still has to place the call.
        phone.setOnClickListener(view -> {
            final String phoneNumber = "0500000000";
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + phoneNumber));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        // Same app-or-web choice as openFacebookPage, but for a different page id.
        facebook.setOnClickListener(view -> {
            String url;
            if (isFacebookInstalled()) {
                url = "fb://page/100000000000002/"; // page ID
            } else {
                url = "https://www.facebook.com/100000000000002/"; // fallback to web
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        });


        // When Messenger is missing it shows a toast and still opens the web address, so the user
        // is not left without a contact route.
        messenger.setOnClickListener(view -> {
            String url;
            if (isMessengerInstalled()) {
                url = "fb-messenger://user/100000000000002/"; // page ID
            } else {
                url = "https://www.messenger.com/t/100000000000002/"; // fallback to web
                Toast.makeText( ServiceClient.this , "messenger non installé", Toast.LENGTH_SHORT).show();
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        });
        // Targets an explicit activity inside the Viber package. Any launch failure, including the
        // app being absent, is caught and shown as a toast.
        viber.setOnClickListener(v -> {

            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClassName("com.viber.voip", "com.viber.voip.WelcomeActivity");
                intent.setData(Uri.parse("tel:0500000000"));
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText( ServiceClient.this , "Problème avec votre version de VIBER", Toast.LENGTH_SHORT).show();
            }
        });


        gmail.setOnClickListener(view -> {
            Intent gmailIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("mailto:"+"support@example.com"));
            // setPackage restricts the intent to the Gmail app. resolveActivity below then returns
            // null when that app cannot take it, and the toast shows instead of calling
            // startActivity.
            gmailIntent.setPackage("com.google.android.gm");
            gmailIntent.putExtra(Intent.EXTRA_SUBJECT, "Service Client Livraison");
            // Html.fromHtml turns each br into a line break, giving seven empty lines before the
            // greeting and two after it in the mail body.
            gmailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml("<br><br><br><br><br><br><br>"+
                    "Soyer les bienvenu chez le meilleur service de livraison en algerie"
                    +"<br><br>"));//pass the mail body
            if (gmailIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(gmailIntent);

            } else {
                Toast.makeText( ServiceClient.this , "Problème avec votre version GMAIL", Toast.LENGTH_SHORT).show();
            }
        });

        // set display metrics
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        dialog.setCancelable(true);

        dialog.show();

    }
    public void showNewRestoDialog() {
        dialog.setContentView(R.layout.dialog_new_resto);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        Button newRestoBtn = dialog.findViewById(R.id.newRestoBtn);
        EditText nomRestaurant = dialog.findViewById(R.id.nomRestaurant);
        EditText numRestarant = dialog.findViewById(R.id.numRestarant);
        EditText adressRestaurant = dialog.findViewById(R.id.adressRestaurant);

        // Fields are checked in order name, phone, address, and only the first empty one gets the
        // error and focus. Each tap re-reads all three fields.
        newRestoBtn.setOnClickListener(view -> {
            nomFeed = nomRestaurant.getText().toString();
            numeroClient = numRestarant.getText().toString();
            description = adressRestaurant.getText().toString();
            if (nomFeed.isEmpty()) {
                nomRestaurant.setError("Numero de telephone obligatoire");
                nomRestaurant.requestFocus();
            } else if ((numeroClient.isEmpty())) {
                numRestarant.setError("Numero de telephone obligatoire");
                numRestarant.requestFocus();
            } else if ((description.isEmpty())) {
                adressRestaurant.setError("Numero de telephone obligatoire");
                adressRestaurant.requestFocus();
            } else {
                // Builds the sender as entered number, " - ", then auth.a().e(); for example
                // "0550" and "X" give "0550 - X". Because numeroClient is re-read from the field
                // on every tap, a retry after a failed send does not append twice.
                numeroClient = numeroClient + " - "+auth.a().e();
                sendFeedback();
            }

        });


        // set display metrics
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        dialog.setCancelable(true);

        dialog.show();

    }
    public void showReclamationDialog() {
        dialog.setContentView(R.layout.dialog_reclamation);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        Spinner spinnerReclamation = dialog.findViewById(R.id.spinnerReclamation);
        // Fixed three-item list, so the spinner always has a selection and getSelectedItem below
        // has a value.
        List<String> titres = Arrays.asList("Restaurant","Livraison","Autre");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, titres);
        spinnerReclamation.setAdapter(adapter);


        EditText descriptionReclamation = dialog.findViewById(R.id.descriptionReclamation);
        Button reclamationBtn = dialog.findViewById(R.id.reclamationBtn);

        // Set on open, like the bug form, while the title waits for the spinner choice at submit
        // time.
        numeroClient = auth.a().e();

        reclamationBtn.setOnClickListener(view -> {
            description = descriptionReclamation.getText().toString();

            if ((description.length() < 10)) {
                descriptionReclamation.setError("min 10 caracteres");
                descriptionReclamation.requestFocus();
            } else {
                // The spinner choice becomes part of the title; choosing Livraison sends
                // "RECLAMATION Livraison".
                nomFeed = "RECLAMATION ".concat(spinnerReclamation.getSelectedItem().toString());
                sendFeedback();
            }
        });


        dialog.setCancelable(true);

        dialog.show();

    }
    public void showSuggestionDialog() {
        dialog.setContentView(R.layout.dialog_suggestion);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        EditText descriptionSuggestion = dialog.findViewById(R.id.descriptionSuggestion);
        Button suggestionBtn = dialog.findViewById(R.id.suggestionBtn);

        // Unlike bug and reclamation, this form only rejects an empty text and has no 10-character
        // minimum.
        nomFeed =  "SUGGESTION";
        numeroClient = auth.a().e();

        suggestionBtn.setOnClickListener(view -> {
            description = descriptionSuggestion.getText().toString();

            if ((description.isEmpty())) {
                descriptionSuggestion.setError("Il faut remplir ce champ");
                descriptionSuggestion.requestFocus();
            } else {
                sendFeedback();
            }
        });
        dialog.setCancelable(true);

        dialog.show();

    }
    /**
     * The success message shows once the server has answered; a failure shows a toast and leaves
     * the form open.
     */
    public void sendFeedback () {
        enableTls(this);
        // Copies into finals that shadow the fields, so the anonymous request below reads these
        // copies and not the live fields.
        final String nomFeed = this.nomFeed, numeroClient = this.numeroClient, description = this.description;

        // The success listener ignores the response body; any answer routed to it counts as sent
        // and closes the dialog through showSuccessAndClose.
        i stringRequest = new i(1,
                "https://backend.example/test4.php", new p.b_2() {
            @Override
            public void a(Object response) {
                showSuccessAndClose();
            }
        },
                new p.a_2() {
                    @Override
                    public void a(t error) {
                        Toast.makeText(ServiceClient.this, "Message non envoyé", Toast.LENGTH_SHORT).show();
                    }
                }) {
            // The values taken when sendFeedback ran, whatever dialog has opened since.
            @Override
            public Map<String, String> d() {
                // A new map is built on each call to d, holding the three values under the keys
                // the request sends.
                Map<String, String> params = new HashMap<>();

                params.put("nom_feed", nomFeed);
                params.put("numero_client", numeroClient);
                params.put("description", description);

                return params;
            }
        };

        // The method returns right after handing the request over; the dialog is only closed from
        // the success listener.
        w.e(ServiceClient.this).a(stringRequest);

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Back finishes the activity, and the key event is still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) finish();

        return super.onKeyDown(keyCode, keyEvent);
    }

}
