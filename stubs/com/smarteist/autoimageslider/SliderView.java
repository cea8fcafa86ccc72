// Stand-in for the image-slider library's view: a SliderPager over a row of page dots, moving on
// to the next page every few seconds.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import app.slider.SliderPageListener;
import app.slider.SliderPagerAdapter;
import app.slider.SliderAnimations;

public class SliderView extends FrameLayout implements Runnable, ViewPager.OnPageChangeListener {

    private static final long CYCLE_DELAY_MS = 2500;

    private final SliderPager pager;
    private final LinearLayout dots;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean cycling;
    private SliderAnimations transformAnimation;
    private int autoCycleDirection;
    private int selectedColor = Color.WHITE;
    private int unselectedColor = Color.GRAY;
    private c.f.a.c.d.b.b_2.a_2 indicatorClickListener;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new SliderPager(context);
        pager.addOnPageChangeListener(this);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setSliderAdapter(SliderPagerAdapter<?> adapter) {
        pager.setAdapter(adapter);
        // The project's listener turns a move past the last page into a move to the first.
        pager.addOnPageChangeListener(new SliderPageListener(pager));
        dots.removeAllViews();
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            View dot = new View(getContext());
            final int position = i;
            dot.setOnClickListener(v -> {
                if (indicatorClickListener != null) {
                    indicatorClickListener.a(position);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, size, size / 2, size);
            dots.addView(dot, params);
        }
        colourDots();
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        // This is only stored, so pages change without this animation here, while the library
        // applies it as the pager's page transformer.
        transformAnimation = animation;
    }

    public void setAutoCycleDirection(int direction) {
        // This is only stored, so cycling always moves forward here, while the library can also
        // cycle left or back and forth.
        autoCycleDirection = direction;
    }

    public void setIndicatorSelectedColor(int colour) {
        selectedColor = colour;
        colourDots();
    }

    public void setIndicatorUnselectedColor(int colour) {
        unselectedColor = colour;
        colourDots();
    }

    public void setOnIndicatorClickListener(c.f.a.c.d.b.b_2.a_2 listener) {
        indicatorClickListener = listener;
    }

    public void setCurrentPagePosition(int position) {
        pager.setCurrentItem(position);
    }

    // Starts cycling.
    public void a() {
        cycling = true;
        handler.removeCallbacks(this);
        handler.postDelayed(this, CYCLE_DELAY_MS);
    }

    // One cycle step: the next page; at the last one the pager stays there and the listener wraps.
    @Override
    public void run() {
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        handler.postDelayed(this, CYCLE_DELAY_MS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (cycling) {
            a();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    private void colourDots() {
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == pager.getCurrentItem() ? selectedColor : unselectedColor);
            dots.getChildAt(i).setBackground(dot);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        colourDots();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
