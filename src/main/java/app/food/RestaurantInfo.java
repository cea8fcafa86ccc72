package app.food;

/**
 * Holds a restaurant's title, address and id. All fields are public and can be set directly.
 */
public class RestaurantInfo {

    public String title;
    public String address;

    public int getRestaurantId() {
        return restaurantId;
    }

    public int restaurantId;

    public RestaurantInfo(String title, String address,int restaurantId){
        this.title = title;
        this.address = address;
        this.restaurantId=restaurantId;
    }

    public String getTitle(){
        return this.title;
    }

    public String getAddress(){
        return this.address;
    }
}
