/*
 * Opens the Panier screen from the adapter's context and passes the adapter's restoName as the
 * nomResto extra.
 */
package app.food;

import android.content.Intent;
import android.view.View;

import com.selvoza.app.Panier;

public class OpenCartClickListener implements View.OnClickListener {
    public final FoodAdapter adapter;

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, Panier.class).putExtra
                ("nomResto", adapter.restoName);
        adapter.context.startActivity(intent);
    }

    public OpenCartClickListener(FoodAdapter adapter) {
        this.adapter = adapter;
    }
}
