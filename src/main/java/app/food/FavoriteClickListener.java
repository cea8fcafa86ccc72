/*
 * Toggles a restaurant's favourite state when its heart is tapped. The current state is read from
 * the adapter's FavoritesDbHelper. If the restaurant is not yet a favourite, it is added to
 * adapter.favorites, its id is inserted into the favoris table and the selected heart is loaded;
 * otherwise the reverse is done. Both paths end by passing the updated list to the application.
 */
package app.food;

import android.view.View;

import com.selvoza.app.MyApplication;
import com.selvoza.app.R;

public class FavoriteClickListener implements View.OnClickListener {
    public final RestoAdapter adapter;
    public final Restaurant restaurant;
    public final RestoAdapter.RestoViewHolder holder;

    @Override
    public void onClick(View view) {
        // The state comes from the database, not from the heart image, and is also written to the
        // shared adapter.isFavorite field.
        adapter.isFavorite =adapter.favoritesDb.isFavorite(restaurant.id);
        if (!adapter.isFavorite)
        {
            adapter.favorites.add(restaurant);
            adapter.favoritesDb.database=adapter.favoritesDb.getReadableDatabase();
            // This path runs only when the id is not stored yet, which keeps the insert clear of
            // the UNIQUE constraint on id_resto.
            adapter.favoritesDb.database.execSQL("insert into favoris values("+restaurant.id+")");
            c.b.a.b_2.c(adapter.context).a(Integer.valueOf(R.drawable.selected_heart)).a(holder.heart);
        }
        else {
            // ArrayList.remove(Object) matches by Restaurant.equals, so the list entry is removed
            // only if it equals this instance.
            adapter.favorites.remove(restaurant);
            c.b.a.b_2.c(adapter.context).a(Integer.valueOf(R.drawable.heart)).a(holder.heart);
            adapter.favoritesDb.database=adapter.favoritesDb.getReadableDatabase();
            adapter.favoritesDb.database.execSQL("delete from favoris where id_resto ="+restaurant.id);
        }
        MyApplication.getInstance().updateRestaurantList(adapter.favorites);
    }

    public FavoriteClickListener(RestoAdapter adapter, Restaurant item, RestoAdapter.RestoViewHolder holder) {
        this.adapter = adapter;
        this.restaurant = item;
        this.holder = holder;
    }
}
