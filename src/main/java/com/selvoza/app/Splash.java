/*
 * Runs the launch screen, which waits for several independent conditions before opening
 * MainActivity. onCreate starts a location-settings check, tests the network, and launches
 * ConfigTask to send a backend request from a background thread. After 5.5 seconds it reveals
 * phone sign-in to users who are not signed in. Phone sign-in runs validatePhone, then a code
 * request, then callbacks that either show the code field or sign in directly. Each of these paths
 * calls navigateWhenReady, which opens MainActivity once when sign-in, dataLoaded,
 * networkAvailable and locationReady all hold.
 */
package com.selvoza.app;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import b.b.k.m;
import b.t.w;

import c.a.b.o;
import c.d.a.a.d.g;
import c.d.a.a.d.h;
import c.d.c.d_2;
import c.d.c.j;
import c.d.c.l.i;
import c.d.c.l.u;
import c.d.c.l.v;

import app.food.ConnectionErrorListener;
import app.food.LocationHelper;
import app.food.RestaurantsResponseListener;
import app.food.SplashVerifyListener;

import com.google.firebase.auth.FirebaseAuth;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

public class Splash extends m {

    public EditText numero, code;
    public Button envoi,verify;

    public FirebaseAuth auth;

    public String phoneNumber;
    public String verificationId;
    /**
     * Gate flags read by navigateWhenReady. networkAvailable starts true and is rewritten in
     * onCreate from the real network check.
     */
    public boolean dataLoaded = false;
    public boolean networkAvailable = true;
    public boolean locationReady = false;

    /**
     * Set just before opening MainActivity so that later callers of navigateWhenReady (location
     * callback, timer, ConfigTask, activity result) do nothing.
     */
    public boolean navigated = false;

    /**
     * Created with the activity, so it posts to the looper of the thread that constructs it.
     */
    public Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Check whether location is enabled
        LocationHelper locationHelper = new LocationHelper(Splash.this);
        locationHelper.initializeLocationSettings(new LocationHelper.LocationSettingsCallback() {
            @Override
            public void onLocationSettingsResult(boolean isAvailable) {
                // Navigation still waits until every other condition also holds.
                locationReady = isAvailable;
                navigateWhenReady();
            }
        });

        Button reconexion = findViewById(R.id.reconnexion);
        reconexion.setVisibility(View.INVISIBLE);


        // Without network, networkAvailable false blocks navigateWhenReady and makes fetchConfig
        // return at once, and the reconnect button is shown.
        if (!isNetworkAvailable(this)) {

            reconexion.setVisibility(View.VISIBLE);
            networkAvailable = false;
            Toast.makeText( Splash.this , "Pas de Connexion", Toast.LENGTH_SHORT).show();
        }
        else {
            networkAvailable = true;
        }

        // fetchConfig runs off the main thread; onPostExecute then re-checks navigation on the
        // main thread.
        new ConfigTask().execute("");

        auth = FirebaseAuth.getInstance();

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The logo is a square 40% of screen width, with a top margin of 18% of height; on 1080 x
        // 1920 that is 432 px with a 345 px margin (345.6 truncated by the int cast).
        double logoWidth = metrics.widthPixels * 0.4;
        double screenHeight = metrics.heightPixels;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int)logoWidth, (int)logoWidth);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.setMargins(0,(int)(screenHeight*0.18), 0,0);

        ImageView splashLogo = findViewById(R.id.splashLogo);
        splashLogo.setLayoutParams(layoutParams);



        numero = findViewById(R.id.numero);
        code = findViewById(R.id.code);
        envoi = findViewById(R.id.envoi);
        verify = findViewById(R.id.verify);

        envoi.setOnClickListener(view -> startPhoneVerification(this));

        splashLogo.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_transition_animation));
        numero.setVisibility(View.INVISIBLE);
        envoi.setVisibility(View.INVISIBLE);
        code.setVisibility(View.INVISIBLE);
        verify.setVisibility(View.INVISIBLE);

        // After 5500 ms, users who are not signed in see the phone field and send button.
        // Signed-in users skip straight to the navigation check.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isSignedIn()) {
                    // Not signed in: reveal phone verification UI.
                    numero.setVisibility(View.VISIBLE);
                    envoi.setVisibility(View.VISIBLE);
                }
                navigateWhenReady();
            }
        }, 5500);


        // Restarts the activity with its own intent, so onCreate reruns the network test and the
        // background request.
        reconexion.setOnClickListener(view -> {
            Intent intent = getIntent();
            finish();

            startActivity(intent);
        });
    }

    /**
     * Any exception while building or using the credential clears the code field and shows an
     * error on it.
     */
    public void verifySignInCode(View view){
        try {
            validateCode();
            String code = this.code.getText().toString();
            u credential = v.a(verificationId, code);
            signInWithCredential(credential);

            Toast.makeText(Splash.this, "Verification du code", Toast.LENGTH_SHORT).show();
        }
        catch (Exception e){
            this.code.setError("Il ya une erreur");
            this.code.setText("");
            this.code.requestFocus();
        }
    }

    public void signInWithCredential(u credential) {
        auth.a(credential)
                .a(Splash.this, new SplashVerifyListener(Splash.this));
    }

    /**
     * Returns at once without network. Otherwise it builds a request whose listeners receive the
     * activity and two fresh empty lists, then passes it to queue.a.
     */
    public static void fetchConfig(Splash activity) {
        if (activity.networkAvailable == false) return;

        o queue = w.e(activity);
        ArrayList restaurants = new ArrayList<>();
        ArrayList offers = new ArrayList<>();

        try {
            SSLContext.getInstance("TLSv1.2");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        try {
            c.d.a.a.j.a_2.a(activity.getApplicationContext());
        } catch (h | g e) {
            e.printStackTrace();
        }
        c.a.b.v.i stringRequest = new c.a.b.v.i(1,
                "https://backend.example/test2.php",
                new RestaurantsResponseListener(activity, restaurants, offers),
                new ConnectionErrorListener(activity)
        );
        queue.a(stringRequest);

    }

    public static boolean isNetworkAvailable(Context context) {
        // requireNonNull throws when the connectivity service is missing. getActiveNetworkInfo
        // gives null with no active network. Only wifi or mobile types count, so other network
        // types return false.
        NetworkInfo info =  Objects.requireNonNull((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_MOBILE);
    }

    public static void checkNavigation(Splash splash) {
        splash.navigateWhenReady();
    }

    public class ConfigTask extends AsyncTask<String, Void, String> {
        @Override
        public String doInBackground(String... strings) {
            fetchConfig(Splash.this);

            return "";
        }

        @Override
        public void onPostExecute(String s) {
            checkNavigation(Splash.this);
        }
    }

    /**
     * The clear-task flags plus finish remove Splash from the back stack, so back from
     * MainActivity does not return here.
     */
    public void openMainActivity () {

        Intent intent = new Intent(Splash.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
    /**
     * Any length other than 6 shows an error and empties the field; for example "12345" is
     * flagged.
     */
    public void validateCode() {
        String code = this.code.getText().toString();
        if (code.length() != 6) {
            this.code.setError("Code invalid");
            this.code.setText("");
            this.code.requestFocus();
        }
    }

    /**
     * Leaves phoneNumber in one of three states. Empty input keeps it "" with a required error. A
     * 10-character input starting with 0 is rewritten, so "0551234567" becomes "+213551234567".
     * Anything else is reset to "" with a validity error.
     */
    public void validatePhone() {
        phoneNumber = this.numero.getText().toString();

        if (phoneNumber.isEmpty()) {
            this.numero.setError("Phone number is required");
            this.numero.requestFocus();
        } else if (phoneNumber.length() == 10 && phoneNumber.startsWith("0")) {
            this.phoneNumber = "+213" + phoneNumber.substring(1);
            isNetworkAvailable(this);
        } else {
            this.phoneNumber = "";
            this.numero.setError("Please enter a valid phone");
            this.numero.requestFocus();
        }

    }

    // Send a verification code to the entered phone number
    public static void startPhoneVerification(Splash activity) {
        activity.validatePhone();
        // only a number accepted by validatePhone() is sent
        if (!activity.phoneNumber.startsWith("+213")) return;

        FirebaseAuth fireAuth = FirebaseAuth.getInstance(d_2.e());
        // send the OTP
        fireAuth.a(activity.phoneNumber, 100L, TimeUnit.SECONDS, activity.callbacks, activity, c.d.a.a.m.i.a, false);
    }

    /**
     * Treats a non-null auth.a() as signed in; navigateWhenReady and the 5.5-second timer both
     * rely on this.
     */
    public boolean isSignedIn() {
        return auth.a() != null;
    }

    /**
     * Three overloads told apart by parameter type. The String one swaps the phone views for the
     * code views and stores the verificationId that verifySignInCode later uses. The credential
     * one signs in directly. The c.d.c.f one only shows a failure toast.
     */
    public v.b_2 callbacks = new v.b_2() {

        @Override
        public void a(String verificationId, v.a_2 forceResendingToken) {
            numero.setVisibility(View.INVISIBLE);
            envoi.setVisibility(View.INVISIBLE);
            code.setVisibility(View.VISIBLE);
            verify.setVisibility(View.VISIBLE);
            code.requestFocus();
            Splash.this.verificationId = verificationId;
            Toast.makeText(Splash.this, "Code Envoyé", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void a(u credential) {
            signInWithCredential(credential);
            Toast.makeText(Splash.this, "Verification en cours", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void a(c.d.c.f e) {
            Toast.makeText(Splash.this, "Verification non-reussie", Toast.LENGTH_SHORT).show();
            if (e instanceof i) {
            } else if (e instanceof j) {
            }
        }
    };

    public final void navigateWhenReady() {
        // All five conditions must hold at the same call; a caller that finds one still false
        // simply returns, leaving a later callback to try again.
        if (isSignedIn() && dataLoaded && networkAvailable && locationReady && !navigated) {
            navigated = true;
            openMainActivity();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 with RESULT_OK marks location ready; any other result leaves
        // locationReady unchanged.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            locationReady = true;
            navigateWhenReady();
        }
    }
}
