package app.text;

/**
 * Holds a mutable text value.
 */
public class TextHolder {
    /**
     * Stays null after the no-argument constructor; null is also accepted here.
     */
    public String text;

    public TextHolder() {
    }

    public TextHolder(String text) {
        this.text = text;
    }
}
