/*
 * Moves RestaurantFragment's image slider to the page index it receives; imageSlider must already
 * have been set by that fragment's a.
 */
package app.food;

public class PageIndicatorListener implements c.f.a.c.d.b.b_2.a_2 {

    public final RestaurantFragment fragment;

    public PageIndicatorListener(RestaurantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int i) {
        fragment.imageSlider.setCurrentPagePosition(i);
    }

}
