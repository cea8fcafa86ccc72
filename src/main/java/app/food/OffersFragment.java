/*
 * Shows the offers screen. Each time its view is created it first opens a dialog sized to 90% of
 * the screen, which loads the offer image URL from MyApplication with a drawable fallback and has
 * a close button. It then lists the shared offers in shuffled order through OfferAdapter, after
 * hiding the shimmer layout. shimmerLayout is only set in a, so A and z need a to have run first.
 */
package app.food;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selvoza.app.MyApplication;
import com.selvoza.app.R;

import java.util.ArrayList;
import java.util.Collections;

public class OffersFragment extends Fragment  {

    public View rootView;
    public ArrayList<OfferItem> offers = new ArrayList<>();
    public ShimmerFrameLayout shimmerLayout;
    public Dialog dialog;

    @Override
    public void A() {
        F = true;
        shimmerLayout.a();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        dialog = new Dialog(h());
        dialog.setContentView(R.layout.dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = new DisplayMetrics();
        d().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The cast truncates: a 1080×2340 screen gives a 972×2106 dialog.
        int width = (int) (metrics.widthPixels * 0.90);
        int height = (int) (metrics.heightPixels * 0.90);
        dialog.getWindow().setLayout(width, height);
        // The dialog is shown on every view creation, so coming back to this screen opens it
        // again.
        dialog.show();
        final ImageView close_button = dialog.findViewById(R.id.dialogClose);
        final ImageView image_offre = dialog.findViewById(R.id.dialogImage);
        c.b.a.j<Drawable> request = c.b.a.b_2.a(this).a(MyApplication.getInstance().getOfferImageUrl())
                .b(R.drawable.resto_offre_image);
        // shared request options, created once on first use
        if (c.b.a.s.f.B == null) {
            c.b.a.s.f options = new c.b.a.s.f().c();
            options.a();
            c.b.a.s.f.B = options;
        }
        request.a(c.b.a.s.f.B).a(R.drawable.resto_offre_image).a(image_offre);
        // The listener dismisses the dialog held in the field, so it closes the most recently
        // created dialog.
        close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // setAnimation only attaches zoom_out to the image; it plays when the view is next drawn.
        image_offre.setAnimation(AnimationUtils.loadAnimation(h(), R.anim.zoom_out));

        rootView = LayoutInflater.from(container.getContext())
                .inflate(R.layout.fragment_offre, null);

            shimmerLayout = rootView.findViewById(R.id.shimmerOffre);

            offers = MyApplication.getInstance().getOffers();

            RecyclerView recyclerView = rootView.findViewById(R.id.recyclerViewOffre);
            recyclerView.setHasFixedSize(true);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(h());
            // Shuffling happens before the adapter is built, so the list shows in a new order on
            // each view creation.
            Collections.shuffle(offers);
            RecyclerView.Adapter adapterAds = new OfferAdapter(offers, h());
            recyclerView.setLayoutManager(layoutManager);

            shimmerLayout.setVisibility(View.GONE);
            shimmerLayout.b();
            recyclerView.setAdapter(adapterAds);


        return  rootView;
    }

    @Override
    public void z() {
        shimmerLayout.b();
        F = true;
    }
}
