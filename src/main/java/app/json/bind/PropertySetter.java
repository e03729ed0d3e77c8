/*
 * Receives a string and a value for one property to set.
 */
package app.json.bind;

public interface PropertySetter {
    void setProperty(String str, Object obj);
}
