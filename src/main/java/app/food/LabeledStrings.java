package app.food;

/**
 * Holds three strings. Only first and third have getters; second is read through its public field.
 */
public class LabeledStrings {

    public String first;
    public String second;
    public String third;

    public LabeledStrings(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public String getThird() {
        return third;
    }

    public String getFirst() {
        return first;
    }

}
