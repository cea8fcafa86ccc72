// Stand-in for the material tab layout: a row of one text tab per page title of a ViewPager.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import b.w.a.a_2;

public class TabLayout extends LinearLayout implements ViewPager.OnPageChangeListener {

    public static final int MODE_FIXED = 1;

    /**
     * This starts at 0, so tabs keep their own widths until setTabMode(MODE_FIXED), while the
     * library's default mode is fixed.
     */
    private int tabMode;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setupWithViewPager(final ViewPager pager) {
        removeAllViews();
        a_2 adapter = pager.getAdapter();
        // Tabs are built once here, while the library rebuilds them when the adapter's data
        // changes.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(32, 24, 32, 24);
            final int position = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        setTabMode(tabMode);
        pager.addOnPageChangeListener(this);
        onPageSelected(pager.getCurrentItem());
    }

    // Fixed (1): the tabs share the whole width; otherwise each keeps its own width.
    public void setTabMode(int mode) {
        tabMode = mode;
        for (int i = 0; i < getChildCount(); i++) {
            ((LayoutParams) getChildAt(i).getLayoutParams()).weight = mode == MODE_FIXED ? 1 : 0;
        }
        requestLayout();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
            getChildAt(i).setAlpha(i == position ? 1f : 0.6f);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
