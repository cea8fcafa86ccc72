package app.slider;

import androidx.viewpager.widget.ViewPager;

import com.smarteist.autoimageslider.SliderPager;

/**
 * pager listener to auto scroll view pager for infinite during auto sliding
 */
public class SliderPageListener implements ViewPager.OnPageChangeListener {
    public void setListener(Listener listener) {
    }

    public interface Listener {
    }

    public boolean wrapPending;
    public int currentPosition;
    public int previousPosition;
    public SliderPager pager;

    public SliderPageListener(SliderPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // do nothing
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {

            // A jump happens only when a scroll settles on the same page as the previous settle.
            // wrapPending makes the settle caused by that jump skip the next jump.
            if (previousPosition == currentPosition && !wrapPending) {
                // at the first page jump to the last one, otherwise back to the first one
                int i = 0;
                if (currentPosition == 0) {
                    try {
                        i = pager.getAdapter().getCount();
                    } catch (NullPointerException e) {
                        // no adapter attached
                    }
                    // With 5 pages, page 0 jumps to 4. With no adapter, i becomes -1.
                    i--;
                }
                pager.setCurrentItem(i);
                wrapPending = true;
            } else {
                wrapPending = false;
            }

            previousPosition = currentPosition;
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
    }
}
