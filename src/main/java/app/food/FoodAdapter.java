/*
 * Shows a restaurant's menu items as rows with a title, an info line and a price. Each bind
 * attaches a CartAddClickListener to the row, so tapping it adds that item to the cart. Each bind
 * also sets an OpenCartClickListener on the static Resto.cartButton, which opens the cart screen
 * with restoName. Every one of those listeners holds this adapter, so the cart button always opens
 * the cart for this restaurant.
 */
package app.food;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvoza.app.R;
import com.selvoza.app.Resto;

import java.util.ArrayList;

public class FoodAdapter extends RecyclerView.f<FoodAdapter.FoodViewHolder> {

    public ArrayList<LabeledStrings> items;
    public Context context;
    /**
     * Passed on to the cart screen under the extra key nomResto.
     */
    public String restoName;

    public FoodAdapter(String nomRestaurant, ArrayList<LabeledStrings> items, Context context) {
        this.items = items;
        this.context = context;
        this.restoName=nomRestaurant;
        Dialog d=new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * An inner class, so each holder keeps a reference to the adapter that created it.
     */
    public class FoodViewHolder extends RecyclerView.c0 {

        public TextView title;
        public TextView info;
        public TextView price;
        public RelativeLayout container;

        public FoodViewHolder(View itemView, CartAddClickListener cartAddClickListener) {
            super(itemView);
            container = itemView.findViewById(R.id.container_food);
            title = itemView.findViewById(R.id.titre);
            info = itemView.findViewById(R.id.info);
            price = itemView.findViewById(R.id.prix);
        }
    }

    @Override
    public FoodViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_food, null);

        return new FoodViewHolder(v, null);
    }

    @Override
    public void onBindViewHolder(FoodViewHolder holder, int i) {

        LabeledStrings item = items.get(i);
        // getName() must contain " - "; only the second part is shown, e.g. "3 - Pizza" shows
        // "Pizza". Without " - " the index 1 throws.
        String title = item.getName().split(" - ")[1];
        holder.title.setText(title);
        holder.info.setText(item.info);
        // The price is shown followed by " DA", in the same form as the cart rows.
        holder.price.setText(item.getPrice()+" DA");

        // A fresh listener per bind ties a recycled row to the item now at its position and to
        // this holder, whose title text is used in the add message.
        CartAddClickListener cartAddClickListener=new CartAddClickListener(this, item, holder);
        holder.container.setOnClickListener(cartAddClickListener);

        OpenCartClickListener openCartClickListener=new OpenCartClickListener(this);
        // The same static button gets a new listener on every bind; each one opens the cart for
        // this adapter's restaurant.
        Resto.cartButton.setOnClickListener(openCartClickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
