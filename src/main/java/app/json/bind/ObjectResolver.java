/*
 * Callback given an object, a string and a value to resolve.
 */
package app.json.bind;

public interface ObjectResolver extends Marker {
    void resolve(Object object, String str, Object obj);
}
