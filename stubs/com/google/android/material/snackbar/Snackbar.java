// Stand-in for the material snackbar: a bar with a message at the bottom of the screen for a
// while.
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Snackbar {

    public static final int LENGTH_LONG = 0;
    private static final int LONG_DURATION_MS = 2750;

    // The bar; child 0 is its SnackbarContentLayout.
    public final ViewGroup c_4;
    // How long it shows, in ms.
    public int e;
    public boolean n;
    private final ViewGroup parent;

    private Snackbar(View view, CharSequence text, int duration) {
        // Where no view group is found, h() shows nothing here, while the library's make throws
        // IllegalArgumentException instead.
        parent = findContent(view);
        c_4 = new FrameLayout(view.getContext());
        c_4.setBackgroundColor(Color.DKGRAY);
        c_4.setPadding(32, 24, 32, 24);
        SnackbarContentLayout content = new SnackbarContentLayout(view.getContext());
        content.getMessageView().setText(text);
        c_4.addView(content);
        // Other values are taken as milliseconds, so the library's negative constants LENGTH_SHORT
        // and LENGTH_INDEFINITE would hide the bar at once.
        e = duration == LENGTH_LONG ? LONG_DURATION_MS : duration;
    }

    public static Snackbar a(View view, CharSequence text, int duration) {
        return new Snackbar(view, text, duration);
    }

    // Background colour.
    public void c(int colour) {
        c_4.setBackgroundColor(colour);
    }

    // Shows the bar at the bottom of the screen's content for e ms.
    public void h() {
        if (parent == null) {
            return;
        }
        parent.addView(c_4, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        new Handler(Looper.getMainLooper()).postDelayed(() -> parent.removeView(c_4), e);
    }

    // The activity's content view (android.R.id.content) above the view, else its topmost group.
    private static ViewGroup findContent(View view) {
        ViewGroup top = null;
        while (view != null) {
            if (view.getId() == android.R.id.content) {
                return (ViewGroup) view;
            }
            if (view instanceof ViewGroup) {
                top = (ViewGroup) view;
            }
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return top;
    }
}
