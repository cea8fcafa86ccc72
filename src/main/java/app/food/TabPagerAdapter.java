package app.food;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Pager adapter that maps each position to a key through pageIndexes and takes page titles from
 * titles.
 */
public class TabPagerAdapter extends b.j.a.r {

    public int tabCount;
    public String label;
    public Map<Integer, Integer> pageIndexes = new HashMap<>();
    public Map<Integer, String> titles = new HashMap<>();
    public Context context;

    public TabPagerAdapter(b.j.a.j fm, Map<Integer, Integer> pageIndexes, Map<Integer, String> titles, int count, final String label, final Context con) {
        super(fm);
        this.pageIndexes = pageIndexes;
        this.titles = titles;
        this.tabCount = count;
        this.label = label;
        this.context = con;
    }


    @Override
    public int getCount() {
        // The page count comes from pageIndexes, not from tabCount.
        return pageIndexes.size();
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        // tabCount carries the restaurant id and label its name.
        return new FoodListFragment(pageIndexes, titles, tabCount, position, label, context);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position or key with no entry yields a null title.
        return (titles.get(pageIndexes.get(position)));
    }

}
