/*
 * Binds one JSON property to a field or accessor of a target class, as described by a FieldMeta.
 * Subclasses implement parseField, and the shared setters write values by reflection. For enum
 * properties, the constructor builds two index-aligned arrays, the name hashes sorted ascending
 * and their matching constants, so findEnumByHash can binary-search a hash. setValue either
 * assigns a value or, for Collection and Map properties, merges it into the instance the bean
 * already holds.
 */
package app.json.bind;

import com.alibaba.fastjson.JSONException;
import app.json.util.FieldMeta;
import com.alibaba.fastjson.parser.DefaultJSONParser;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public abstract class FieldBinder {
    public final FieldMeta binding;
    public long[] enumHashes;
    public Enum[] enumConstants;
    public final Class<?> targetClass;

    public FieldBinder(Class<?> targetClass, FieldMeta fieldInfo, int fieldHash) {
        this.targetClass = targetClass;
        this.binding = fieldInfo;

        // Without metadata, no enum tables are built; the setters and setValue still dereference
        // binding, so they need a non-null FieldMeta.
        if (fieldInfo == null) {
            return;
        }

        Class fieldType = fieldInfo.fieldClass;
        if (fieldType.isEnum()) {
            Enum[] enumConstants = (Enum[]) fieldType.getEnumConstants();
            // Hashes kept in declaration order, so the sorted hashes can be mapped back to their
            // constants.
            long[] enumNameHashCodes = new long[enumConstants.length];
            enumHashes = new long[enumConstants.length];

            // FNV-1a 64-bit hash of each constant's name
            for (int i = 0; i < enumConstants.length; ++i) {
                String name = enumConstants[i].name();
                long hash = 0xcbf29ce484222325L;
                for (int j = 0; j < name.length(); ++j) {
                    // Mixes whole UTF-16 chars rather than bytes; the multiply wraps modulo 2^64.
                    hash ^= name.charAt(j);
                    hash *= 0x100000001b3L;
                }
                enumNameHashCodes[i] = hash;
                enumHashes[i] = hash;
            }

            // Sorting is what lets findEnumByHash use Arrays.binarySearch.
            Arrays.sort(enumHashes);
            this.enumConstants = new Enum[enumConstants.length];

            // Reorders the constants to follow the sorted hashes. Example: for constants A, B with
            // hash(B) < hash(A), the arrays become [hB, hA] and [B, A]. If two names share a hash,
            // both slots get the first matching constant.
            for (int i = 0; i < enumHashes.length; ++i) {
                for (int j = 0; j < enumNameHashCodes.length; ++j) {
                    if (enumHashes[i] == enumNameHashCodes[j]) {
                        this.enumConstants[i] = enumConstants[j];
                        break;
                    }
                }
            }
        }
    }
    public abstract void parseField(DefaultJSONParser parseContext, Object bean, Type classGeneric, Map<String, Object> fieldValues);

    /**
     * Each primitive setter writes through binding.field, so it needs a field-backed binding; a
     * type mismatch makes Field throw IllegalArgumentException.
     */
    public void setLongField(Object bean, long longValue) throws IllegalAccessException {
        binding.field.setLong(bean, longValue);
    }

    public void setFloatField(Object bean, float floatValue) throws IllegalAccessException {
        binding.field.setFloat(bean, floatValue);
    }

    public void setDoubleField(Object bean, double doubleValue) throws IllegalAccessException {
        this.binding.field.setDouble(bean, doubleValue);
    }

    public void setIntField(Object bean, int intValue) throws IllegalAccessException {
        binding.field.setInt(bean, intValue);
    }

    /**
     * Returns null when the property is not an enum or the hash is absent, since binarySearch then
     * gives a negative index.
     */
    public Enum findEnumByHash(long hashCode) {
        if (this.enumConstants == null) {
            return null;
        }
        int index = Arrays.binarySearch(this.enumHashes, hashCode);
        if (index < 0) {
            return null;
        }
        return this.enumConstants[index];
    }

    public void setValue(Object object, Object fieldValue) {
        // A null cannot be stored in a primitive or merged into a Collection or Map property, so
        // the field keeps its current value.
        if (fieldValue == null && (this.binding.fieldClass.isPrimitive() || this.binding.isCollection)) {
            return;
        }

        FieldMeta fieldMeta = this.binding;
        Field field = fieldMeta.field;
        Method method = fieldMeta.method;

        try {
            if (fieldMeta.isField) {
                if (fieldMeta.isCollection) {
                    Map map;
                    // The current map is read from the bean and the parsed entries are merged in;
                    // if the bean holds null, the parsed value is dropped.
                    if (Map.class.isAssignableFrom(fieldMeta.fieldClass)) {
                        map = (Map)field.get(object);
                        if (map != null) {
                            map.putAll((Map)fieldValue);
                        }
                    } else {
                        Collection field_coll = (Collection)field.get(object);
                        if (field_coll != null) {
                            field_coll.addAll((Collection)fieldValue);
                        }
                    }
                } else {
                    field.set(object, fieldValue);
                }
            } else {
                if (fieldMeta.isCollection) {
                    Map map;
                    if (Map.class.isAssignableFrom(fieldMeta.fieldClass)) {
                        // With no field, method is called with no arguments to fetch the current
                        // map or collection, but with one argument to set a plain value.
                        map = (Map)method.invoke(object);
                        if (map != null) {
                            map.putAll((Map)fieldValue);
                        }
                    } else {
                        Collection set = (Collection)method.invoke(object);
                        if (set != null) {
                            set.addAll((Collection)fieldValue);
                        }
                    }
                } else {
                    method.invoke(object, fieldValue);
                }
            }
        } catch (Exception e) {
            // Reflection failures and wrong-typed values (ClassCastException) are rethrown as
            // JSONException naming the property.
            throw new JSONException("set property error, " + this.binding.name, e);
        }
    }
}
