/*
 * Mutable holder for a text and a label string. Both fields are public, so the getters and setters
 * are not the only way to reach them.
 */
package app.model;

public class TextPair {
    public String text;
    public String label;

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return this.label;
    }

}
