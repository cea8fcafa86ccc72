/*
 * Parses the server's restaurant response for the splash screen. Each object in "data" becomes a
 * Restaurant added to the given list, and each non-empty "offre" string adds an OfferItem to the
 * offers list. Both lists are then stored in MyApplication, and the splash is marked loaded and
 * asked to navigate.
 */
package app.food;

import com.selvoza.app.MyApplication;
import com.selvoza.app.Splash;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RestaurantsResponseListener implements c.a.b.p.b_2<String> {
    public final Splash splash;
    /**
     * The lists are passed in and only appended to, so items they already hold are kept, and an
     * exception partway through leaves the entries added up to that point.
     */
    public final ArrayList restaurants;
    public final ArrayList offers;

    public RestaurantsResponseListener(Splash splash, ArrayList restaurants, ArrayList offers)
    {
        this.splash = splash;
        this.restaurants = restaurants;
        this.offers = offers;

    }

    @Override
    public void a(String response) {

        try {

            // A missing key or wrong type throws JSONException, which is handled as a failed
            // request: a slow-connection toast and another try.
            JSONObject json_restaurant = new JSONObject(response);

            JSONArray json_array_restaurant = json_restaurant.getJSONArray("data");
            // Both arrays are required: a missing "offre" array fails the whole response even when
            // "data" is valid.
            JSONArray json_array_offers = json_restaurant.getJSONArray("offre");

            // Reads imgUrl from the first "offre" entry, when there is one.
            if (json_array_offers.length() > 0)
                MyApplication.getInstance().setOfferImageUrl(json_array_offers.getJSONObject(0).getString("imgUrl"));

            for (int i= 0; i<json_array_restaurant.length(); i++)
            {
                // Key names must match the response exactly, "adress" and "dure" included, and
                // getInt throws for a non-numeric id_resto.
                Restaurant resto = new Restaurant(
                        json_array_restaurant.getJSONObject(i).getString("img_cover"),
                        json_array_restaurant.getJSONObject(i).getString("img_profile"),
                        json_array_restaurant.getJSONObject(i).getString("adress"),
                        json_array_restaurant.getJSONObject(i).getString("dure"),
                        json_array_restaurant.getJSONObject(i).getString("map"),
                        json_array_restaurant.getJSONObject(i).getString("num_tel"),
                        json_array_restaurant.getJSONObject(i).getString("nom_resto"),
                        json_array_restaurant.getJSONObject(i).getString("service"),
                        json_array_restaurant.getJSONObject(i).getString("horaires"),
                        json_array_restaurant.getJSONObject(i).getInt("id_resto")
                );
                restaurants.add(resto);
                // An empty string adds no offer, so there can be fewer offers than restaurants:
                // three restaurants with "", "-10%", "" give one OfferItem.
                if (!json_array_restaurant.getJSONObject(i).getString("offre").isEmpty())
                {
                    OfferItem offer = new OfferItem(json_array_restaurant.getJSONObject(i).getString("offre"));
                    offers.add(offer);
                }

            }
            MyApplication.getInstance().setRestaurantList(restaurants);

            MyApplication.getInstance().setOffers(offers);

            // The flag is set before navigateWhenReady so that call sees the data as loaded.
            splash.dataLoaded=true;
            splash.navigateWhenReady();
        } catch (JSONException e) {
            e.printStackTrace();
            // The JSONException is wrapped in c.a.b.t, the type ConnectionErrorListener.a takes,
            // so parse errors and failed requests go through the same retry.
            new ConnectionErrorListener(splash).a(new c.a.b.t(e));
        }
    }
}
