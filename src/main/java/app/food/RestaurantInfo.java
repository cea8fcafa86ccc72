package app.food;

/**
 * One cart entry: the dish name, its price and the quantity. All fields are public and can be set
 * directly.
 */
public class RestaurantInfo {

    public String name;
    public String price;

    public int getQuantity() {
        return quantity;
    }

    public int quantity;

    public RestaurantInfo(String name, String price,int quantity){
        this.name = name;
        this.price = price;
        this.quantity=quantity;
    }

    public String getName(){
        return this.name;
    }

    public String getPrice(){
        return this.price;
    }
}
