/*
 * Supplies one page per entry of pageIndexes. Each page is a new FoodListFragment built from the
 * same maps, restaurant id, name and context, plus its own position.
 */
package app.food;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class TabPagerAdapter extends b.j.a.r {

    public int restoId;
    public String restoName;
    public Map<Integer, Integer> pageIndexes = new HashMap<>();
    public Map<Integer, String> titles = new HashMap<>();
    public Context context;

    public TabPagerAdapter(b.j.a.j fm, Map<Integer, Integer> pageIndexes, Map<Integer, String> titles, int restoId, final String restoName, final Context context) {
        super(fm);
        this.pageIndexes = pageIndexes;
        this.titles = titles;
        this.restoId = restoId;
        this.restoName = restoName;
        this.context = context;
    }


    @Override
    public int getCount() {
        // The count is the number of entries, so getPageTitle only finds a title when the keys run
        // from 0 to count - 1.
        return pageIndexes.size();
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        // getItem builds a new fragment on every call and does not reuse one.
        return new FoodListFragment(pageIndexes, titles, restoId, position, restoName, context);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title takes two lookups: position to key through pageIndexes, then key to text
        // through titles. Example: pageIndexes {0→7} and titles {7→"Pizzas"} give "Pizzas" at
        // position 0.
        return (titles.get(pageIndexes.get(position)));
    }

}
