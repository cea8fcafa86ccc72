// Stand-in for the support library's pager adapter base: makes and drops the pages of a ViewPager.
package b.w.a;

import android.view.View;
import android.view.ViewGroup;

public abstract class a_2 {

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    // Adds the page's view to the container and returns the object that stands for the page.
    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public abstract boolean isViewFromObject(View view, Object object);
}
