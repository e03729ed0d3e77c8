/*
 * Supplies the Type of a named field for an object; a Marker subtype.
 */
package app.json.bind;

import java.lang.reflect.Type;

public interface FieldTypeResolver extends Marker {
    Type getFieldType(Object obj, String str);
}
