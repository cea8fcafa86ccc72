/*
 * Recycles page views for a pager. destroyItem removes a holder's view from the container and
 * queues the holder. instantiateItem takes a queued holder if there is one, otherwise inflates a
 * new one, then adds its view and lets the subclass fill it through bindViewHolder. The holder
 * itself is the page's key object, so isViewFromObject matches a view to its holder by identity.
 */
package app.slider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.food.ImageSliderAdapter;

import com.selvoza.app.R;

import java.util.LinkedList;
import java.util.Queue;

/**
 * view pager adapter for images
 * @param <VH> view holder type
 */
public abstract class SliderPagerAdapter<VH extends SliderPagerAdapter.ViewHolder> extends b.w.a.a_2 {

    public Queue<VH> recycledViews = new LinkedList<>();

    public abstract void bindViewHolder(VH viewHolder, int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        VH holder = recycledViews.poll();
        if (holder != null) {
            container.addView(holder.view);
            bindViewHolder(holder, position);
        } else {
            // new holders are created by the image slider subclass
            ImageSliderAdapter imageSliderAdapter = (ImageSliderAdapter) this;
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.image_slider_layout_item, null);
            holder = ((VH) imageSliderAdapter.new ViewHolder(view));
            container.addView(holder.view);
            bindViewHolder(holder, position);
        }
        return holder;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        VH holder = ((VH) object);
        container.removeView(holder.view);
        recycledViews.add(holder);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return ((VH) object).view == view;
    }

    public static abstract class ViewHolder {
        public final View view;

        public ViewHolder(View view) {
            this.view = view;
        }
    }
}
