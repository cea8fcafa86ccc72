package app.food;

/**
 * One dish: its name ("<speciality> - <nom>"), info and price. Only name and price have getters;
 * info is read through its public field.
 */
public class LabeledStrings {

    public String name;
    public String info;
    public String price;

    public LabeledStrings(String name, String info, String price) {
        this.name = name;
        this.info = info;
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }

}
