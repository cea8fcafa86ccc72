/*
 * Holds one offer's text, as read from a restaurant's "offre" field.
 */
package app.food;

public class OfferItem {

    public String text;

    public OfferItem(String txt ) {
        this.text = txt;
    }

}
