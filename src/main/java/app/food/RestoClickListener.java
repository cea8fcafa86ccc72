/*
 * Opens the restaurant screen for one Restaurant by passing its map, phone, id, cover, profile,
 * name and service to RestoAdapter.openResto, in the same order as that method's parameters.
 */
package app.food;

import android.view.View;

public class RestoClickListener implements View.OnClickListener {
    public final RestoAdapter adapter;
    public final Restaurant item;

    @Override
    public void onClick(View view) {
        adapter.openResto(item.map, item.phone, item.id, item.cover, item.profile, item.name, item.service);
    }

    public RestoClickListener(RestoAdapter adapter, Restaurant item) {
        this.adapter = adapter;
        this.item = item;
    }
}
