/*
 * Shows the restaurants marked as favorite. On each view creation it filters the application-wide
 * restaurant list through FavoritesDbHelper.isFavorite, shuffles the matches and hands them to a
 * RestoAdapter in a vertical list. The shimmer layout is hidden before the adapter is attached.
 * shimmerLayout is only assigned in a, so A and z, which call into it, need a to have run first.
 */
package app.food;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selvoza.app.MyApplication;
import com.selvoza.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public class FavoritesFragment extends Fragment  {

    public View rootView;
    public ShimmerFrameLayout shimmerLayout;
    public ArrayList<Restaurant> favorites = new ArrayList<>();

    @Override
    public void A() {
        F = true;
        shimmerLayout.a();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = LayoutInflater.from(Objects.requireNonNull(container).getContext())
                .inflate(R.layout.fragment_favoris, null);
        // A new helper is made on every view creation and is only used by the lookup loop below.
        FavoritesDbHelper favoritesDbHelper = new FavoritesDbHelper(h());


        shimmerLayout = rootView.findViewById(R.id.shimmerFavoris);


        ArrayList<Restaurant> restaurants = MyApplication.getInstance().getRestaurantList();

        // One database lookup per restaurant, keeping the shared list's order until the shuffle
        // below. A view made again starts from an empty list.
        favorites.clear();
        for (int i = 0; i < restaurants.size(); i++) {
            if (favoritesDbHelper.isFavorite(restaurants.get(i).id)){
                favorites.add(restaurants.get(i));
            }

        }
        // favorites is this fragment's own list, so the shuffle leaves the shared restaurant
        // list's order alone; the displayed order changes each time the view is made.
        Collections.shuffle(favorites);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerViewFavoris);
        // Tells RecyclerView that adapter content changes do not change its own size.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(h());
        RecyclerView.Adapter adapterGenre = new RestoAdapter(favorites,h());
        recyclerView.setLayoutManager(layoutManager);

        shimmerLayout.setVisibility(View.GONE);
        shimmerLayout.b();
        recyclerView.setAdapter(adapterGenre);



        return rootView;
    }

    @Override
    public void z() {

        shimmerLayout.b();
        F = true;
    }
}
