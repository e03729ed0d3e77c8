/*
 * Empty interface that declares no methods, serving only as a type tag.
 */
package app.marker;

public interface Marker {
}
