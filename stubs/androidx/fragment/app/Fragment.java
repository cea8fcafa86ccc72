// Stand-in for the support library's fragment: a view maker with resume/pause calls, hosted by an
// activity through b.j.a.j or b.j.a.r.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

    // Set by the lifecycle calls (the support library's "super was called" flag).
    public boolean F;
    private Activity activity;
    private View view;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    // Resumed.
    public void A() {
        F = true;
    }

    // Paused.
    public void z() {
        F = true;
    }

    public Context h() {
        return activity;
    }

    public Activity d() {
        return activity;
    }

    public void a(Intent intent) {
        activity.startActivity(intent);
    }

    // Called by the fragment manager and the pager adapter: joins the activity, makes the view.
    public View createView(Activity host, ViewGroup container) {
        // The host is set only here, so h() and d() return null and a(Intent) throws
        // NullPointerException before this runs, whereas the support library's fragment manager
        // attaches the fragment itself.
        activity = host;
        view = onCreateView(LayoutInflater.from(host), container, null);
        return view;
    }

    public View getView() {
        return view;
    }
}
