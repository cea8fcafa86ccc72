/*
 * Runs the main screen: a bottom navigation bar swaps a new fragment into fragment_container for
 * each selected item, starting with a RestaurantFragment. When the shared restaurant list in
 * MyApplication is empty, onCreate schedules Splash and ends the process instead. onCreate also
 * asks an update manager for update info, and startUpdate launches the update flow. Location
 * updates are registered in onStart, after a permission request with code 101 if needed.
 * onRequestPermissionsResult starts them on a grant, and onStop removes them.
 */
package com.selvoza.app;

import android.Manifest;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import b.b.k.m;
import b.j.a.s;

import c.d.a.c.a.a.c_2;
import c.d.a.c.a.a.d_2;

import app.food.ContactFragment;
import app.food.FavoritesFragment;
import app.food.LocationUpdateListener;
import app.food.OffersFragment;
import app.food.RestaurantFragment;
import app.food.UpdateTaskListener;

import com.google.android.gms.location.LocationRequest;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Objects;

public class MainActivity extends m{

    public BottomNavigationView bottomNav;
    /**
     * Null until onStart or a permission grant obtains it; onStop skips the removal while it is
     * still null.
     */
    public c.d.a.a.h.a_2 fusedLocationClient;
    public LocationRequest locationRequest;
    /**
     * Must stay the same object that was registered, since onStop removes updates by passing this
     * field.
     */
    public c.d.a.a.h.b_2 locationCallback;


    /**
     * Each menu id maps to a newly built fragment; an unknown id falls back to RestaurantFragment,
     * and every item returns true.
     */
    public BottomNavigationView.c_2 navigationListener = new BottomNavigationView.c_2(){
        @Override
        public boolean a(MenuItem menuItem) {
            Fragment selectedFragment;
            switch (menuItem.getItemId())
            {
                case R.id.nav_offre:
                    selectedFragment = new OffersFragment();
                    break;
                case R.id.nav_restaurant:
                    selectedFragment = new RestaurantFragment();
                    break;
                case R.id.nav_favoris:
                    selectedFragment = new FavoritesFragment();
                    break;
                case R.id.nav_client:
                    selectedFragment = new ContactFragment();
                    break;

                default:
                    selectedFragment = new RestaurantFragment();
            }

            s transaction = getSupportFragmentManager().a();
            transaction.a(R.id.fragment_container,selectedFragment, null,2);

            transaction.a();

            getSupportFragmentManager().a(R.id.fragment_container);

            return true;
        }

    };




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // No restaurants loaded: restart the app from the splash screen
        if (MyApplication.getInstance().isRestaurantListEmpty()){
            Intent mStartActivity = new Intent(getApplicationContext(), Splash.class);
            // Request code 1 with FLAG_CANCEL_CURRENT cancels and replaces any pending Splash
            // start under the same code; Resto builds the same intent under this code too.
            int mPendingIntentId = 1;
            PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), mPendingIntentId, mStartActivity,
                    PendingIntent.FLAG_CANCEL_CURRENT);
            AlarmManager mgr = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
            // Splash is scheduled about 100 ms ahead and System.exit(0) ends the process right
            // after, so the fragment setup below never runs with an empty list.
            Objects.requireNonNull(mgr).set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
            System.exit(0);
        }

        // Reached only with a non-empty restaurant list; RestaurantFragment is the first page,
        // matching the navigation fallback.
        s transaction = getSupportFragmentManager().a();
        transaction.a(R.id.fragment_container,new RestaurantFragment(), null,2);

        transaction.a();

        bottomNav = findViewById(R.id.navigation);
        bottomNav.setOnNavigationItemSelectedListener(navigationListener);


        // The listener receives both this activity and the manager; startUpdateViaActivity takes
        // the same pair and forwards to startUpdate.
        c_2 inAppUpdateManager = new c_2(new d_2(this), this);
        inAppUpdateManager.a.a(inAppUpdateManager.b_4.getPackageName()).a(new UpdateTaskListener(this,inAppUpdateManager));

    }

    @Override
    public void onStart() {
        super.onStart();
        // When this check returns true, only the permission request is made and no LocationRequest
        // is built; a later grant then starts updates only if an earlier onStart left
        // locationRequest set.
        if (b.g.e.a_2.a( this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            b.g.e.a_2.a(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    101);
        }

        else{
            // A new request with fixed settings is built on each onStart that reaches here;
            // onRequestPermissionsResult reuses this object on a grant.
            locationRequest = new LocationRequest();
            locationRequest.c(102);
            locationRequest.b(5000L);
            locationRequest.a(3000L);
            locationRequest.a(15.0F);

            locationCallback = new LocationUpdateListener(this);

            // Without the permission, the updates start only once it is granted
            // (onRequestPermissionsResult).
            if (b.g.f.a_2.a(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    b.g.f.a_2.a(this,Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            {
                b.g.e.a_2.a(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        101);
                return;
            }
            fusedLocationClient = c.d.a.a.h.d_2.a(this);

            // Looper.myLooper() is the main looper here, since onStart runs on the main thread, so
            // the callback runs there.
            fusedLocationClient.a(locationRequest,locationCallback,Looper.myLooper());
        }
    }

    public static void startUpdateViaActivity(MainActivity mainActivity, c.d.a.c.a.a.b_2 manager, c.d.a.c.a.a.a_2 appUpdateInfo) {
        mainActivity.startUpdate(manager,appUpdateInfo);
    }

    /**
     * The manager is cast to c_2, so any other implementation passed here throws
     * ClassCastException; only SendIntentException is caught, and it just shows a short toast.
     */
    public final void startUpdate(c.d.a.c.a.a.b_2 manager, c.d.a.c.a.a.a_2 appUpdateInfo){
        c_2 appUpdateManager = (c_2) manager;
        try {
            appUpdateManager.a(appUpdateInfo, 1, this,100);
        }
        catch (IntentSender.SendIntentException e) {
            Toast.makeText(this, "Mis a jour non-reussi", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();
        // The updates started in onStart end here; the next onStart starts them again.
        if (fusedLocationClient != null) fusedLocationClient.a(locationCallback);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);

        // Only request code 101 is handled. A denial only shows a toast and nothing is requested
        // again; a grant starts the updates that onStart built. grantResults can be empty when the
        // request is interrupted, which is why the length is checked.
        if (requestCode == 101)
        {
            // Only the first result is read, since the request asks for a single permission.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED)
            {
                Toast.makeText(this,"L'application Livrapide a besoin de cette permission pour son bon foncionnement",Toast.LENGTH_SHORT).show();
            }
            else if (grantResults.length > 0 && locationRequest != null)
            {
                // The client is obtained again because onStart returns before obtaining one when
                // the permission is missing.
                fusedLocationClient = c.d.a.a.h.d_2.a(this);
                fusedLocationClient.a(locationRequest,locationCallback,Looper.myLooper());
            }
        }
    }


}
