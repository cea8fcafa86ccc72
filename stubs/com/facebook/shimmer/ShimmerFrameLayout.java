// Stand-in for the shimmer placeholder layout: a frame that only records whether it shimmers.
package com.facebook.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {

    private boolean shimmering;

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Start.
    public void a() {
        // Nothing is animated here, while the library sweeps a shimmer over the children.
        shimmering = true;
    }

    // Stop.
    public void b() {
        shimmering = false;
    }

    public boolean isShimmerStarted() {
        return shimmering;
    }
}
