// Stand-in for the support library's fragment manager: keeps the fragment shown in each container
// view of its activity.
package b.j.a;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class j {

    final Activity activity;
    private final SparseArray<Fragment> fragments = new SparseArray<>();

    public j(Activity activity) {
        this.activity = activity;
    }

    public s a() {
        return new s(this);
    }

    public Fragment a(int containerId) {
        return fragments.get(containerId);
    }

    void replace(int containerId, Fragment fragment) {
        ViewGroup container = activity.findViewById(containerId);
        Fragment previous = fragments.get(containerId);
        if (previous != null) {
            previous.z();
            container.removeView(previous.getView());
        }
        fragments.put(containerId, fragment);
        View view = fragment.createView(activity, container);
        if (view != null) {
            container.addView(view);
        }
        fragment.A();
    }
}
