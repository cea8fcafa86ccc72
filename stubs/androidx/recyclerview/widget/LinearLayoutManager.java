// Stand-in for the support library's linear layout manager: gives a RecyclerView its orientation.
package androidx.recyclerview.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    final int orientation;

    public LinearLayoutManager(Context context) {
        this(LinearLayout.VERTICAL, false);
    }

    // The reversed order is not kept: the project lists nothing reversed.
    public LinearLayoutManager(int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }
}
