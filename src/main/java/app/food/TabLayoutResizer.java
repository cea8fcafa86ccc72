/*
 * Measures the Resto tab strip at its natural width and compares it with the screen width. If the
 * tabs are narrower, it switches them to fixed mode and gives them full width below the profile
 * image with an 8 px top margin. In every case it then shows the tabs, calls shimmerLayout.b() and
 * hides the shimmer layout.
 */
package app.food;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.tabs.TabLayout;
import com.selvoza.app.R;
import com.selvoza.app.Resto;

public class TabLayoutResizer implements Runnable {
    public final Resto.LayoutCallback owner;

    @Override
    public void run() {
        DisplayMetrics display = new DisplayMetrics();
        owner.resto.getWindowManager().getDefaultDisplay().getMetrics(display);
        int width = display.widthPixels;
        // measure(0, 0) asks for UNSPECIFIED size in both directions, so the width is what the
        // tabs want; for example, 900 px of tabs on a 1080 px screen take the fixed branch.
        owner.resto.tabLayout.measure(0, 0);
        int tabWidth = owner.resto.tabLayout.getMeasuredWidth();
        // When the tabs are as wide as the screen or wider, the mode and layout params stay as
        // they were.
        if (width > tabWidth) {
            owner.resto.tabLayout.setTabMode(TabLayout.MODE_FIXED);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // LayoutParams margins are in pixels, so this is 8 px whatever the screen density.
            params.topMargin = 8;
            params.addRule(RelativeLayout.BELOW,R.id.profileImgResto);
            owner.resto.tabLayout.setLayoutParams(params);
        }
        owner.resto.tabLayout.setVisibility(View.VISIBLE);
        owner.resto.shimmerLayout.b();
        owner.resto.shimmerLayout.setVisibility(View.GONE);
    }

    public TabLayoutResizer(Resto.LayoutCallback owner) {
        this.owner = owner;
    }
}
