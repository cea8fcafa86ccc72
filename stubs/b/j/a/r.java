// Stand-in for the support library's fragment pager adapter: each page is the view of a fragment
// that the subclass gives.
package b.j.a;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class r extends b.w.a.a_2 {

    private final j fragmentManager;

    public r(j fm) {
        this.fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        View view = fragment.createView(fragmentManager.activity, container);
        if (view != null) {
            container.addView(view);
        }
        fragment.A();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        fragment.z();
        container.removeView(fragment.getView());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
