package app.json.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Map;

/**
 * One bound property of a JSON bean: its name and type, and the field or setter/getter that holds
 * it. isField tells which of the two is used; isCollection marks Collection and Map properties.
 */
public class FieldMeta {
    public final String name;
    public final Field field;
    public final Method method;
    public final Class<?> fieldClass;
    public final boolean isField;
    public final boolean isCollection;

    public FieldMeta(String name, Field field, Method method, Class<?> fieldClass) {
        this.name = name;
        this.field = field;
        this.method = method;
        this.fieldClass = fieldClass;
        // A property bound through a field has no method; any non-null method means the
        // setter/getter is used.
        this.isField = method == null;
        // isAssignableFrom also matches implementations such as ArrayList or HashMap. Arrays match
        // neither type. fieldClass must not be null.
        this.isCollection = Collection.class.isAssignableFrom(fieldClass) || Map.class.isAssignableFrom(fieldClass);
    }
}
