/*
 * Supplies a generic Type for an object and string; a Marker subtype.
 */
package app.json.bind;

import java.lang.reflect.Type;

public interface GenericTypeResolver extends Marker {
    Type getGenericType(Object obj, String str);
}
