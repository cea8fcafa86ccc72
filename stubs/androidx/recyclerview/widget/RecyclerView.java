// Stand-in for the support library's recycler view: a vertical list holding one bound holder view
// per item of its adapter (no recycling, no scrolling).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {

    private Adapter<?> adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.attached.remove(this);
        }
        this.adapter = adapter;
        removeAllViews();
        if (adapter != null) {
            adapter.attached.add(this);
            adapter.fill(this);
        }
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layout instanceof LinearLayoutManager) {
            setOrientation(((LinearLayoutManager) layout).orientation);
        }
    }

    // Every item has a view here, so the size hint changes nothing.
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public abstract static class Adapter<VH extends c0> {

        private final List<RecyclerView> attached = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            for (RecyclerView view : attached) {
                view.removeAllViews();
                // The rebuild happens at once on the calling thread, whereas the library only
                // marks the data as changed and rebinds on its next layout pass.
                fill(view);
            }
        }

        private void fill(RecyclerView view) {
            for (int i = 0; i < getItemCount(); i++) {
                // Every holder is requested with view type 0, because this adapter has no
                // getItemViewType; the library passes the adapter's view type and reuses holders
                // rather than creating one per item.
                VH holder = onCreateViewHolder(view, 0);
                onBindViewHolder(holder, i);
                view.addView(holder.itemView);
            }
        }
    }

    public abstract static class f<VH extends c0> extends Adapter<VH> {
    }

    public abstract static class c0 {

        public final View itemView;

        public c0(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }
}
