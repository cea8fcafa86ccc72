/*
 * Supplies a slider with one page for each string in images. bindViewHolder takes the string at
 * the page position and hands it, starting from the holder's item view, to a call chain that ends
 * on the holder's ImageView.
 */
package app.food;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.slider.SliderPagerAdapter;

import com.selvoza.app.R;

import java.util.ArrayList;

public class ImageSliderAdapter extends SliderPagerAdapter<ImageSliderAdapter.ViewHolder> {
    public ArrayList<String> images;

    public ImageSliderAdapter(ArrayList<String> images, Context context) {
        this.images = images;
    }

    @Override
    public int getCount() {
        // The page count follows the list size, so an empty list gives no pages.
        return images.size();
    }

    public class ViewHolder extends SliderPagerAdapter.ViewHolder {
        public ImageView image;
        /**
         * Kept because the call chain in bindViewHolder starts from this view.
         */
        public View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_auto_image_slider);
            TextView title = itemView.findViewById(R.id.tv_auto_image_slider);
            FrameLayout container = itemView.findViewById(R.id.container_slider);
            this.itemView = itemView;
        }
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position) {
        // Index position must be within images, which holds as long as the count above is taken
        // from the same list.
        String imageItem = images.get(position);


        c.b.a.b_2.a(holder.itemView).a(imageItem).c().a(holder.image);
    }
}
