/*
 * Removes one unit of a cart item when its delete button is tapped. The application decrements the
 * item, and Panier.applyDiscount receives the item's price as an int. A short message naming the
 * item is then shown and all rows are refreshed. Any exception is shown as a toast with its
 * message.
 */
package app.food;

import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.selvoza.app.MyApplication;
import com.selvoza.app.Panier;
import com.selvoza.app.R;

public class RemoveFromCartClickListener implements View.OnClickListener {
    public final CartAdapter adapter;
    public final RestaurantInfo item;

    @Override
    public void onClick(final View v) {
        try {
            MyApplication.getInstance().decrementItem(item);
            // item.price is a string, so "350" becomes 350, while "3.5" throws
            // NumberFormatException after decrementItem has already run.
            Panier.applyDiscount(Integer.parseInt(item.price));
            Snackbar snackbar = Snackbar.a(v, item.name+" Supprimer", Snackbar.LENGTH_LONG);
            snackbar.e = 800;
            snackbar.c(adapter.context.getResources().getColor(R.color.colorPrimary));
            snackbar.h();
            // A full refresh is used because the listener does not track which row changed.
            adapter.notifyDataSetChanged();
        }catch (Exception e)
        {
            Toast.makeText(adapter.context,e.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }

    public RemoveFromCartClickListener(CartAdapter adapter, RestaurantInfo item) {
        this.adapter = adapter;
        this.item = item;
    }
}
