/*
 * Empty common supertype of FieldTypeResolver, GenericTypeResolver and ObjectResolver.
 */
package app.json.bind;

public interface Marker {
}
