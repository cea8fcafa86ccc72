/*
 * Lists restaurants, each row showing cover and profile images, name, description, hours, waiting
 * time and a heart for favourites. Favourite state comes from a FavoritesDbHelper made along with
 * the first holder. Each bind reads that state for its row, adds favourite restaurants to the
 * shared favorites list and passes the list to the application. The heart's FavoriteClickListener
 * edits the database and the list through this adapter's public fields, and the row's
 * RestoClickListener calls openResto to start the Resto screen. A fade animation is set only on
 * the row bound while the application's animateList flag is true.
 */
package app.food;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvoza.app.MyApplication;
import com.selvoza.app.R;
import com.selvoza.app.Resto;

import java.util.ArrayList;

public class RestoAdapter extends RecyclerView.f<RestoAdapter.RestoViewHolder> {

    public Context context;
    public ArrayList<Restaurant> restos;
    /**
     * Built once in the constructor and reused for both images of every row.
     */
    public c.b.a.s.f imageOptions;
    /**
     * favoritesDb and favorites are null until the first holder is created, which makes them.
     */
    public FavoritesDbHelper favoritesDb=null;
    /**
     * Scratch value written by each bind and each heart click and read right after; it keeps no
     * lasting state between rows.
     */
    public boolean isFavorite=false;
    /**
     * Favourite restaurants seen so far, filled by binds and edited by heart clicks, and passed
     * whole to updateRestaurantList after each change.
     */
    public ArrayList<Restaurant> favorites;

    public RestoAdapter(ArrayList<Restaurant> items, Context context) {
        this.restos = items;
        this.context = context;
        this.imageOptions = new c.b.a.s.f().b();
    }

    public class RestoViewHolder extends RecyclerView.c0 {

        public TextView name, description, hours, waiting;
        public ImageView cover, profile;
        public RelativeLayout container;
        public ImageView heart;


        public RestoViewHolder(View itemView, FavoriteClickListener favoriteClickListener) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            cover = itemView.findViewById(R.id.coverImg);
            profile = itemView.findViewById(R.id.profileImg);
            name = itemView.findViewById(R.id.nom);
            description = itemView.findViewById(R.id.description);
            waiting = itemView.findViewById(R.id.attente);
            hours = itemView.findViewById(R.id.horaire);
            heart=itemView.findViewById(R.id.heart);
        }
    }

    @Override
    public RestoAdapter.RestoViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler, null);
        RestoViewHolder restoViewHolder= new RestoViewHolder(v, null);
        // Created here with the first holder, not in the constructor, so onBindViewHolder always
        // runs after these exist; later holders keep them.
        if (favoritesDb == null) {
            favoritesDb=new FavoritesDbHelper(context);
            favorites=new ArrayList<>();
        }
        return restoViewHolder;
    }

    @Override
    public void onBindViewHolder(RestoViewHolder holder, int i) {
        Restaurant item = restos.get(i);
        c.b.a.b_2.c(context).a(item.cover).a(imageOptions).b(R.drawable.resto_building).a(R.drawable.resto_building).a(holder.cover);
        c.b.a.b_2.c(context).a(item.getProfileUrl()).a(imageOptions).b(R.drawable.resto_profile).a(R.drawable.resto_profile).a(holder.profile);
        // The flag is cleared right after the first animated row, so only that row fades; later
        // binds skip this block until something sets the flag to true again.
        if (MyApplication.getInstance().animateList) {
            holder.container.setAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_transition_animation));
            holder.profile.setAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_transition_animation));
            MyApplication.getInstance().animateList = false;
        }
        holder.waiting.setText(item.waiting);
        holder.name.setText(item.getName());
        holder.description.setText(item.description);
        holder.hours.setText(item.hours);

        // Each bind asks the database, and isFavorite loads every stored id on each call.
        isFavorite=favoritesDb.isFavorite(item.id);
        if (isFavorite)
        {
            // The list grows as favourite rows are bound, each restaurant once.
            if (!favorites.contains(item)) favorites.add(item);
            c.b.a.b_2.c(context).a(Integer.valueOf(R.drawable.selected_heart)).a(holder.heart);
        }
        else {
            // A restaurant that is not a favourite is not removed from the list here; removal
            // happens only through a heart click.
            c.b.a.b_2.c(context).a(Integer.valueOf(R.drawable.heart)).a(holder.heart);
        }

        FavoriteClickListener favoriteClickListener=new FavoriteClickListener(this, item, holder);
        holder.heart.setOnClickListener(favoriteClickListener);

        RestoClickListener restoClickListener=new RestoClickListener(this, item);
        holder.container.setOnClickListener(restoClickListener);

        // Runs on every bind, so the application gets the list even when nothing in it changed.
        MyApplication.getInstance().updateRestaurantList(favorites);
    }

    /**
     * Each argument goes into its own extra; for example id is stored under id_resto and num under
     * num. The new-task flag lets context be a non-Activity context.
     */
    public final void openResto(String map, String num, int id, String cover, String profile, String nomResto, String service) {
        Intent intent = new Intent(context, Resto.class)
                .putExtra("id_resto", id)
                .putExtra("imgCoverResto", cover)
                .putExtra("imgProfileResto", profile)
                .putExtra("map", map)
                .putExtra("num", num)
                .putExtra("nomResto", nomResto)
                .putExtra("service", service)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return restos.size();
    }
}
