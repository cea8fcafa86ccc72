/*
 * Binds cart entries of type RestaurantInfo to rows that show the quantity, name and price, each
 * with a delete button. Every bind creates a RemoveFromCartClickListener tied to this adapter and
 * that row's item. On click, the listener changes the cart through the application and then asks
 * this adapter to refresh. The items list is kept by reference, so changes made to it elsewhere
 * appear after that refresh.
 */
package app.food;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvoza.app.R;

import java.util.ArrayList;

/**
 * Adapter pour afficher les éléments choisis
 */
public class CartAdapter extends RecyclerView.f<CartAdapter.CartViewHolder> {

    /**
     * The caller's list itself, not a copy; getItemCount and onBindViewHolder read it directly
     * each time.
     */
    public ArrayList<RestaurantInfo> items;
    public Context context;

    public CartAdapter(ArrayList<RestaurantInfo> items, Context context) {
        this.items = items;
        this.context = context;
        Dialog d=new Dialog(context);
    }

    public static class CartViewHolder extends RecyclerView.c0 {

        public TextView title;
        public TextView price;
        public Button deleteButton;

        public CartViewHolder(View itemView, RemoveFromCartClickListener removeFromCartClickListener) {
            super(itemView);
            RelativeLayout container = itemView.findViewById(R.id.container_food);
            title = itemView.findViewById(R.id.titre);
            price = itemView.findViewById(R.id.prix);
            deleteButton=itemView.findViewById(R.id.supprimer);
        }
    }

    @Override
    public CartViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_food_panier, null);

        return new CartViewHolder(v, null);
    }

    @Override
    public void onBindViewHolder(CartViewHolder holder, int i) {

        RestaurantInfo item = items.get(i);
        // The row reads "<quantity> * <name>" and the price is followed by " DA", e.g. quantity 2
        // and name "Pizza" give "2 * Pizza".
        holder.title.setText(item.quantity+" * "+item.name);
        holder.price.setText(item.price+" DA");

        // A new listener on every bind, so a recycled row's delete button always acts on the item
        // now at its position, never on the one it showed before.
        RemoveFromCartClickListener removeFromCartClickListener =new RemoveFromCartClickListener(this, item);
        holder.deleteButton.setOnClickListener(removeFromCartClickListener);
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list, so it must be refreshed after the list changes
        // size.
        return items.size();
    }


}
