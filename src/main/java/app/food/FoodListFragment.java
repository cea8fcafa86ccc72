/*
 * Shows a list of items for one tab: onCreateView inflates a layout holding a recycler view and a
 * shimmer placeholder, stores both in fields, then calls loadFoodItems. loadFoodItems builds a
 * request carrying the tab's speciality code and restoId, and hands it to the object obtained from
 * b.t.w.e. The success callback turns the reply's "data" array into LabeledStrings rows in items,
 * attaches a FoodAdapter and hides the placeholder. The failure callback schedules loadFoodItems
 * again. Because both callbacks rely on recyclerView and shimmerLayout, loadFoodItems must only
 * run after onCreateView has set them.
 */
package app.food;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selvoza.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FoodListFragment extends Fragment{
    
    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * tabPosition is used only as a key into specialities; the mapped value, not the position
     * itself, picks the speciality that is sent and named.
     */
    public int tabPosition, restoId;
    public ShimmerFrameLayout shimmerLayout;
    /**
     * Filled only by the success callback, and given to each FoodAdapter it creates.
     */
    public ArrayList<LabeledStrings> items = new ArrayList<>();
    /**
     * Second step of a two-step lookup: specialities maps a tab position to a code, and this map
     * turns that code into the label put before each item name.
     */
    public Map<Integer,String> specialityNames;
    public Map<Integer, Integer> specialities;
    public String restoName;
    public Context context;
    
    
    // Lifecycle callback: starts the shimmer animation.
    @Override
    public void A() {
        F = true;
        shimmerLayout.a();
    }

    // Lifecycle callback: stops the shimmer animation.
    @Override
    public void z() {
        shimmerLayout.b();
        F = true;
    }

    public FoodListFragment(Map<Integer,Integer> specialities, Map<Integer,String> specialityNames, int restoId,int tabPosition, String restoName, Context context) {
        this.specialityNames = specialityNames;
        this.specialities = specialities;
        this.tabPosition = tabPosition;
        this.restoId = restoId;
        this.restoName=restoName;
        this.context = context;
    }

    public final void loadFoodItems() {
        // method 1 = POST; on error the request is sent again after a pause
        c.a.b.v.i request = new c.a.b.v.i(1, "https://food-menu.example/test.php",
                new c.a.b.p.b_2<String>() {
                    @Override
                    public void a(String response) {
                        try {
                            // Bad JSON, a reply without a "data" array, or a row missing nom, info
                            // or prix throws JSONException and jumps to the catch. In that case no
                            // adapter is set and the placeholder stays visible, while any rows
                            // already added remain in items.
                            final JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("data");

                            // A view made again loads again: the list starts empty each time.
                            items.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each title joins the tab's speciality name and the item's nom.
                                // For example, tabPosition 0 with specialities {0→5},
                                // specialityNames {5→"Pizza"} and nom "Margherita" gives "Pizza -
                                // Margherita"; info and prix pass through as text. If the name
                                // lookup yields null, toString throws NullPointerException, which
                                // the JSONException catch does not take.
                                LabeledStrings labeledStrings = new LabeledStrings(specialityNames.get(specialities.get(tabPosition)).toString()+" - "+jsonArray.getJSONObject(i).getString("nom"), jsonArray.getJSONObject(i).getString("info"), jsonArray.getJSONObject(i).getString("prix"));
                                items.add(labeledStrings);

                            }

                            // Tells RecyclerView that changes to its content will not change its
                            // own size, so item updates need no relayout of the list itself.
                            recyclerView.setHasFixedSize(true);
                            layoutManager = new LinearLayoutManager(h());
                            adapter = new FoodAdapter(restoName, items, context);
                            recyclerView.setLayoutManager(layoutManager);
                            // The placeholder is stopped and removed only after a reply parsed
                            // without error; GONE also frees its space for the list.
                            shimmerLayout.b();
                            shimmerLayout.setVisibility(View.GONE);
                            recyclerView.setAdapter(adapter);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                }, new c.a.b.p.a_2() {
            @Override
            public void a(c.a.b.t error) {
                // A failure asks again after 3 s, while the fragment is still attached.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    // The retry runs on the main thread, and each failure schedules exactly one
                    // new attempt, so attempts repeat every 3 s for as long as requests keep
                    // failing.
                    if (h() != null) loadFoodItems();
                }, 3000);
            }
        }) {
            @Override
            public Map<String, String> d() {
                Map<String, String> params = new HashMap<>();
                // Sends the value mapped from tabPosition, not tabPosition itself. A missing
                // mapping is sent as the text "null".
                params.put("Speciality", String.valueOf(specialities.get(tabPosition)));
                // restoId goes out as decimal text, e.g. 12 becomes "12".
                params.put("Resto", String.valueOf(restoId));
                return params;
            }
        };

        // requireNonNull throws NullPointerException when h() yields null, and then nothing is
        // sent; the retry checks h() first for this reason.
        b.t.w.e(Objects.requireNonNull(h())).a(request);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        final View view_ = inflater.inflate( R.layout.fragment_pager, container, false);
        recyclerView = view_.findViewById(R.id.recyclerViewFood);
        shimmerLayout = view_.findViewById(R.id.shimmerFood);
        // Runs after both findViewById calls because the request callbacks use recyclerView and
        // shimmerLayout.
        loadFoodItems();
        return view_;
    }
}
