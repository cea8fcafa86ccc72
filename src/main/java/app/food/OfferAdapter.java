/*
 * Shows offers as rows that each hold a single image. For each position it reads OfferItem.text
 * and passes it, with the stored context, to a call chain that ends on the row's ImageView. Two
 * calls in that chain also receive the resto_offre drawable. The offers list decides both the
 * number of rows and their order.
 */
package app.food;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvoza.app.R;

import java.util.ArrayList;

public class OfferAdapter extends RecyclerView.f<OfferAdapter.OfferViewHolder> {
    public Context context;
    /**
     * Kept by reference; rows follow this list's size and order.
     */
    public ArrayList<OfferItem> offers;

    public class OfferViewHolder extends RecyclerView.c0 {

        public ImageView image;

        public OfferViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.offreImg);
        }
    }

    public OfferAdapter(ArrayList<OfferItem> items, Context context) {
        this.offers = items;
        this.context = context;
    }

    @Override
    public OfferAdapter.OfferViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recyler_offre, null);
        return new OfferViewHolder(v);
    }

    @Override
    public void onBindViewHolder(OfferAdapter.OfferViewHolder holder, int i) {
        // The text field is the value handed to the image chain; it is never put into a TextView.
        final OfferItem offerItem = offers.get(i);


        c.b.a.b_2.c(context).a(offerItem.text).
                a(new c.b.a.s.f()
                        .c(c.b.a.o.p.c.l.b,new c.b.a.o.p.c.j())
                        .c()).
                b(R.drawable.resto_offre)
                .a(R.drawable.resto_offre)
                .a(holder.image);
    }

    @Override
    public int getItemCount() {
        // Row count equals the list size, so an empty list shows no rows.
        return offers.size();
    }
}
