/*
 * Builds the restaurant screen from the application-wide restaurant list. The list is shuffled,
 * shown vertically through RestoAdapter, and each restaurant's cover URL is fed in the same order
 * into an ImageSliderAdapter, so slide i is restaurant i's cover. Indicator clicks come back
 * through PageIndicatorListener, which reads imageSlider from this fragment. shimmerLayout is only
 * set in a, so A and z need a to have run first.
 */
package app.food;

import android.graphics.Color;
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
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public class RestaurantFragment extends Fragment  {

    public View rootView;
    public ShimmerFrameLayout shimmerLayout;
    public SliderView imageSlider;
    public ArrayList<Restaurant> restaurants;
    @Override
    public void A() {
        F = true;
        shimmerLayout.a();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = LayoutInflater.from(Objects.requireNonNull(container).getContext())
                .inflate(R.layout.fragment_restaurant, null);

        shimmerLayout = rootView.findViewById(R.id.shimmer);

        restaurants = MyApplication.getInstance().getRestaurantList();
        // Shuffles in place the list MyApplication returned, before either adapter is built, so
        // both adapters share one order.
        Collections.shuffle(restaurants);

        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(h());
        RecyclerView.Adapter adapterAds = new RestoAdapter(restaurants, h());
        recyclerView.setLayoutManager(layoutManager);

        shimmerLayout.setVisibility(View.GONE);
        shimmerLayout.b();
        recyclerView.setAdapter(adapterAds);

        imageSlider = rootView.findViewById(R.id.restaurantSlider);
        ArrayList<String> images = new ArrayList<String>();
        // One cover per restaurant; an empty list gives an empty slider.
        for (int i=0; i<restaurants.size(); i++)
        {
            images.add(restaurants.get(i).cover);
        }
        ImageSliderAdapter adapter = new ImageSliderAdapter(images, h());

        imageSlider.setSliderAdapter(adapter);

        imageSlider.setSliderTransformAnimation(app.slider.SliderAnimations.CUBEINROTATIONTRANSFORMATION);
        imageSlider.setAutoCycleDirection(2);
        imageSlider.setIndicatorSelectedColor(Color.WHITE);
        imageSlider.setIndicatorUnselectedColor(Color.GRAY);
        imageSlider.a();
        // The listener keeps a reference to this fragment and reads imageSlider when an indicator
        // click is reported.
        imageSlider.setOnIndicatorClickListener(new PageIndicatorListener(this));


        return  rootView;
    }

    @Override
    public void z() {


        shimmerLayout.b();
        F = true;
    }
}
