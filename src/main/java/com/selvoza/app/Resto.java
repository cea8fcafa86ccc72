/*
 * Shows one restaurant: intent extras give its id, name, phone, map link, service text and cover
 * and profile images. onCreate posts the restaurant id to a specialities endpoint. The reply fills
 * two maps that feed TabPagerAdapter and links the tabs to the pager. When image URLs come back,
 * an auto-cycling slider replaces the cover. Each onResume sends a RestoInfoRequest handled by
 * RestoStringListener and RestoErrorListener. Leaving with a non-empty cart asks for confirmation
 * and clears the cart.
 */
package com.selvoza.app;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.viewpager.widget.ViewPager;

import b.b.k.l;
import b.b.k.m;
import b.t.w;

import c.a.b.o;
import c.a.b.p;
import c.a.b.t;
import c.a.b.v.i;
import c.b.a.s.f;
import c.d.a.a.d.h;
import app.slider.SliderAnimations;

import app.food.CallDialogClickListener;
import app.food.FabFourClickListener;
import app.food.FabTwoClickListener;
import app.food.ImageSliderAdapter;
import app.food.RestoErrorListener;
import app.food.RestoInfoRequest;
import app.food.RestoPageListener;
import app.food.RestoStringListener;
import app.food.TabLayoutResizer;
import app.food.TabPagerAdapter;
import app.food.ToggleMenuClickListener;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.smarteist.autoimageslider.SliderView;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Resto extends m {

    public Dialog dialog;
    public ViewPager pager;
    public TabPagerAdapter pagerAdapter;
    /**
     * Tab position to speciality id, filled in reply order: a data array with ids 7 then 3 gives
     * {0:7, 1:3}.
     */
    public Map<Integer,Integer> specialityIds;
    /**
     * Speciality id to its name; two entries with the same id keep only the later name here, while
     * specialityIds still lists both positions.
     */
    public Map<Integer,String> specialityNames;
    public int restoId;
    public String restoName;
    public FloatingActionButton menuFab;
    public FloatingActionButton locationFab;
    public FloatingActionButton tableFab;
    public FloatingActionButton deliveryFab;
    public TextView locationLabel;
    public TextView tableLabel;
    public TextView deliveryLabel;
    /**
     * Set false in the constructor and true by revealFabs.
     */
    public boolean fabsRevealed;
    public f requestOptions;
    public String phoneNumber;
    public String mapUrl;
    /**
     * Static, so it points at the button of the most recently created Resto screen.
     */
    public static Button cartButton;
    public TextView serviceView;
    public SliderView slider;
    public TabLayout tabLayout;
    public Context context;
    public ShimmerFrameLayout shimmerLayout;


    public Resto() {
        new Handler();
        fabsRevealed = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_resto);

        // No restaurants loaded: restart the app from the splash screen
        if (MyApplication.getInstance().isRestaurantListEmpty()){
            Intent mStartActivity = new Intent(getApplicationContext(), Splash.class);
            int mPendingIntentId = 1;
            PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), mPendingIntentId, mStartActivity,
                    PendingIntent.FLAG_CANCEL_CURRENT);
            AlarmManager mgr = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
            // Splash is scheduled about 100 ms ahead and System.exit(0) ends the process, so
            // nothing below runs with an empty list; MainActivity uses the same intent and request
            // code, so one schedule replaces the other.
            Objects.requireNonNull(mgr).set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
            System.exit(0);
        }

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        dialog = new Dialog(this);
        context = getApplicationContext();

        // Shared options passed to both image loads below.
        requestOptions = new f().b();

        Intent intent = getIntent();
        specialityIds = new HashMap<>();
        specialityNames = new HashMap<>();
        // These empty defaults are overwritten a few lines below by getStringExtra, which returns
        // null for a missing extra, so phoneNumber and mapUrl can end up null.
        phoneNumber = "";
        mapUrl = "";

        // Defaults to 0 when the extra is missing; loadSpecialities sends this value.
        restoId = intent.getIntExtra("id_resto",0);
        String coverImg = intent.getStringExtra("imgCoverResto");
        String profileImg = intent.getStringExtra("imgProfileResto");
        String service = intent.getStringExtra("service");
        mapUrl = intent.getStringExtra("map");
        phoneNumber = intent.getStringExtra("num");
        restoName = intent.getStringExtra("nomResto");
        ImageView coverView;
        ImageView profileView;

        cartButton = findViewById(R.id.cart);
        coverView = findViewById(R.id.coverImgResto);
        profileView = findViewById(R.id.profileImgResto);
        shimmerLayout = findViewById(R.id.shimmerResto);


        c.b.a.b_2.b(this).a(this).a(coverImg).a(requestOptions)
                .a(coverView);

        c.b.a.b_2.b(this).a(this).a(profileImg).a(requestOptions)
                .a(profileView);

        serviceView = findViewById(R.id.service);

        serviceView.setText(service);

        menuFab = findViewById(R.id.fab);
        locationFab = findViewById(R.id.fab1);
        tableFab = findViewById(R.id.fab2);
        deliveryFab = findViewById(R.id.fab3);
        locationLabel = findViewById(R.id.text1);
        tableLabel = findViewById(R.id.text2);
        deliveryLabel =  findViewById(R.id.text3);

        // Each button gets its own listener object holding this activity.
        menuFab.setOnClickListener(new ToggleMenuClickListener(this));
        locationFab.setOnClickListener(new FabTwoClickListener(this));
        tableFab.setOnClickListener(new CallDialogClickListener(this));
        deliveryFab.setOnClickListener(new FabFourClickListener(this));

        FloatingActionButton returnBtn = findViewById(R.id.restoBackBtn);

        returnBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmExit();
            }
        });

        // Called once here; later calls come from the error retry through retryLoadSpecialities.
        loadSpecialities();

    }

    public void confirmExit(){

        // With items in the cart, a dialog warns that the cart will be erased and only its OK
        // button clears it; an empty cart leaves at once.
        if (MyApplication.getInstance().getCart().size() > 0)
        {
            l.a_2 builder = new l.a_2(this);
            AlertController.b_2 params = builder.a;
            params.f = "Panier sera effac\u00e9";
            params.h = "Si vous sortez de ce restaurant votre panier sera effac\u00e9";
            params.l = params.a.getText(android.R.string.cancel);
            builder.a.n = null;
            builder.a(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    // onBackPressed runs before clearCart, then finish closes this screen.
                    onBackPressed();
                    MyApplication.getInstance().clearCart();
                    finish();
                }
            });
            builder.a().show();
        }
        else {
            onBackPressed();
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Paired with the b() call in onPause.
        shimmerLayout.a();

        String url = "https://backend.example/updateVue.php";
        o requestQueue;
        requestQueue = w.e(this);

        // Runs synchronously before the request is queued, on every resume.
        upgradeSecurityProvider(this);

        RestoInfoRequest stringRequest = new RestoInfoRequest(this,
                1,
                url,
                new RestoStringListener(this),
                new RestoErrorListener(this));

        requestQueue.a(stringRequest);
    }



    /**
     * Static, so the error listener can retry. Each failure shows a toast and sends again after
     * 3 s, until the screen is destroyed.
     */
    public static void retryLoadSpecialities(Resto resto) {

        resto.loadSpecialities();
    }


    /**
     * The reply must hold both a data and a urls array. A missing key or field throws
     * JSONException, which is only printed, so no tabs are built. No retry follows either, because
     * only the error listener retries.
     */
    public final void loadSpecialities () {

        String url = "https://backend.example/test3.php";
        p.b_2<String> listener = new LayoutCallback() {
            @Override
            public void a (String response){


                try {
                    JSONObject obj = new JSONObject(response);

                    JSONArray specialityArray = obj.getJSONArray("data");

                    JSONArray imagesArray = obj.getJSONArray("urls");

                    for(int i=0 ;i<specialityArray.length();i++)
                    {
                        specialityIds.put(i,specialityArray.getJSONObject(i).getInt("id_speciality"));
                        specialityNames.put(specialityArray.getJSONObject(i).getInt("id_speciality"),specialityArray.getJSONObject(i).getString("nom_speciality"));

                    }

                    pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),specialityIds,specialityNames,restoId,restoName,Resto.this);

                    // The pager and tab views are looked up only when the reply arrives, so
                    // getPager returns null before that.
                    pager = findViewById(R.id.pager);
                    tabLayout = findViewById(R.id.tabLayout);

                    getPager(Resto.this).setAdapter(pagerAdapter);

                    // post queues the resizer to run later on the UI thread; it receives the
                    // listener and reaches this screen through its resto field.
                    tabLayout.post(new TabLayoutResizer(this));

                    tabLayout.setupWithViewPager(getPager(Resto.this));

                    ArrayList<String> urlList = new ArrayList<>();

                    for (int i=0; i < imagesArray.length(); i++)
                    {
                        urlList.add(imagesArray.getJSONObject(i).getString("img"));
                    }

                    // With no image URLs the slider is not set up and the cover image stays
                    // visible.
                    if (!urlList.isEmpty())
                        setupSlider(Resto.this,urlList);


                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        };

        p.a_2 errorListener = new p.a_2() {
            @Override
            public void a(t error) {
                Toast.makeText(Resto.this,"Connexion Lente",Toast.LENGTH_SHORT).show();
                // The retry runs 3000 ms later on the main looper and is skipped once the screen
                // is destroyed, which ends the loop.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (!isDestroyed()) retryLoadSpecialities(Resto.this);
                }, 3000);
            }
        };

        // The overridden d() supplies one pair, Resto mapped to restoId as text; for example 12
        // becomes "12".
        i stringRequest = new i(1, url, listener, errorListener) {
            @Override
            public Map<String, String> d () {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Resto", String.valueOf(restoId));
                return params;
            }
        };

        o requestQueue;
        // Uses the application context kept in onCreate, while onResume passes the activity
        // itself.
        requestQueue = w.e(context);

        requestQueue.a(stringRequest);

    }

    /**
     * Response listener of loadSpecialities; TabLayoutResizer reaches the screen through resto.
     */
    public abstract class LayoutCallback implements p.b_2<String> {
        public final Resto resto = Resto.this;
    }

    public static void setupSlider(Resto resto,ArrayList<String> urlList){

        resto.slider = resto.findViewById(R.id.restoSlider);

        ImageSliderAdapter adapter = new ImageSliderAdapter(urlList,resto);
        ImageView coverView = resto.findViewById(R.id.coverImgResto);
        // INVISIBLE keeps the cover's space in the layout while the slider shows the images.
        coverView.setVisibility(View.INVISIBLE);

        resto.slider.setSliderAdapter(adapter);

        resto.slider.setSliderTransformAnimation(SliderAnimations.CUBEINROTATIONTRANSFORMATION);
        resto.slider.setAutoCycleDirection(2);
        resto.slider.setIndicatorSelectedColor(resto.getResources().getColor(R.color.white));
        resto.slider.setIndicatorUnselectedColor(resto.getResources().getColor(R.color.placeholder_bg));
        resto.slider.a();

        resto.slider.setOnIndicatorClickListener(new RestoPageListener(resto));
    }

    public static ViewPager getPager(Resto resto)
    {
        // Null until the first successful specialities reply assigns pager.
        return resto.pager;
    }

    public  void upgradeSecurityProvider(Context context) {
        try {
            // Only checks that TLSv1.2 is available; the returned context is not kept, and a
            // missing algorithm is just printed.
            SSLContext.getInstance("TLSv1.2");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        try {
            // Failures of the two caught exception types are printed and ignored, so onResume goes
            // on to queue its request.
            c.d.a.a.j.a_2.a(context.getApplicationContext());

        } catch ( h | c.d.a.a.d.g e) {

            e.printStackTrace();
        }
    }
    public final void revealFabs()
    {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // The step is 9% of screen height; each button and its label move up one, two and three
        // steps. Example: 1920 px gives 172.8, cast to 172, so the offsets are -172, -344 and
        // -516.
        double yValue = displayMetrics.heightPixels * 0.09;

        fabsRevealed = true;

        locationFab.animate().translationY(-(int) yValue);

        locationLabel.animate().translationY(-(int)yValue);
        locationLabel.setVisibility(View.VISIBLE);
        locationFab.e();

        tableFab.animate().translationY(-(int) yValue *2);

        tableLabel.animate().translationY(-(int)yValue*2);
        tableLabel.setVisibility(View.VISIBLE);
        tableFab.e();

        deliveryFab.animate().translationY(-(int) yValue *3);

        deliveryLabel.animate().translationY(-(int)yValue*3);
        deliveryLabel.setVisibility(View.VISIBLE);
        deliveryFab.e();

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only Back goes to confirmExit; other keys keep their usual handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event);
        confirmExit();

        // Returning false after confirmExit means Back is not passed to the default handling.
        return false;

    }

    @Override
    public void onPause() {
        super.onPause();

        shimmerLayout.b();

    }
}
