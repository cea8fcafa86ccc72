package com.selvoza.app;

import b.q.b_2;

import app.food.OfferItem;
import app.food.RestaurantInfo;
import app.food.Restaurant;

import java.util.ArrayList;

/**
 * Holds app-wide state: cart, restaurant list, offers, offer image address and map link.
 * instance is only set in onCreate, so getInstance returns null before that runs.
 */
public class MyApplication extends b_2 {

    public static MyApplication instance;
    public ArrayList<RestaurantInfo> cart;
    public ArrayList<Restaurant> restaurantList;
    public ArrayList<OfferItem> offers;
    public String offerImageUrl;
    public String locationLink;
    public boolean animateList = true;


    @Override
    public void onCreate() {
        super.onCreate();
        // Only the cart is created here. restaurantList stays null until it is set, and
        // isRestaurantListEmpty counts null as empty.
        cart = new ArrayList<>();
        instance = this;
    }


    public static synchronized MyApplication getInstance() {
        return instance;
    }


    public void addToCart(RestaurantInfo currentItem) {
        cart.add(currentItem);
    }


    public void updateRestaurantList(ArrayList<Restaurant> list) {
    }


    public void removeFromCart(RestaurantInfo currentItem) {
        cart.remove(currentItem);
    }

    public void clearCart() {
        cart.clear();
    }

    /**
     * The count is the third constructor argument, read back through getQuantity. At 1 or
     * less, removeFromCart uses List.remove, so the match depends on RestaurantInfo.equals.
     * Otherwise the entry with the same name and price is swapped for a copy with count minus
     * one, for example 3 becomes 2.
     */
    public void decrementItem(RestaurantInfo currentItem) {

        if (currentItem.getQuantity() <= 1)
        {
            removeFromCart(currentItem);
        }
        else{

            for (final RestaurantInfo cartObject : cart)
            {
                if (cartObject.getName().equals(currentItem.getName()) && cartObject.getPrice().equals(currentItem.getPrice())){
                    RestaurantInfo updatedItem = new RestaurantInfo(cartObject.getName(),cartObject.getPrice(),cartObject.getQuantity() - 1);
                    removeFromCart(cartObject);
                    addToCart(updatedItem);
                    // Breaking right after the list changes avoids a
                    // ConcurrentModificationException from the for-each.
                    break;

                }
            }

        }

    }


    /**
     * A matching name and price is swapped for a copy with count plus one. The copy is added at
     * the end, so cart order changes. With no match, currentItem is added with its own count. The
     * return right after the change keeps the loop valid.
     */
    public void incrementItem(RestaurantInfo currentItem) {
        for (final RestaurantInfo cartObject : cart)
        {
            if (cartObject.getName().equals(currentItem.getName()) && cartObject.getPrice().equals(currentItem.getPrice()))
            {

                RestaurantInfo updatedItem = new RestaurantInfo(cartObject.getName(),cartObject.getPrice(),cartObject.getQuantity() + 1);
                removeFromCart(cartObject);
                addToCart(updatedItem);
                return;
            }

        }
        addToCart(currentItem);

    }


    public ArrayList<RestaurantInfo> getCart() {
        return cart;
    }

    public ArrayList<Restaurant> getRestaurantList()
     {
         return this.restaurantList;
     }

    public ArrayList<OfferItem> getOffers() {
        return this.offers;
    }

    public void setOffers(ArrayList<OfferItem> offers)
    {
        this.offers = offers;
    }


    public void setRestaurantList(ArrayList<Restaurant> restaurantList)
    {
        this.restaurantList = restaurantList;
    }


    public boolean isRestaurantListEmpty(){
        return restaurantList == null || restaurantList.size() == 0;
    }

    public void setOfferImageUrl(String offerImageUrl){
        this.offerImageUrl = offerImageUrl;
    }
    public String getOfferImageUrl(){
        return offerImageUrl;
    }

    public void setMapLocation(Double latitude,Double longitude)
    {
        // Gives a map search link ending in query=lat,lng. A null Double appears as the text
        // "null".
        this.locationLink = "https://www.google.com/maps/search/?api=1&query=" + String.valueOf(latitude) + "," + String.valueOf(longitude);
    }
    public String getLocationLink(){
        return locationLink;
    }

}
