package app.util.functional;

/**
 * Marks the Hilt entry-point interfaces of the app's components; it declares nothing.
 */
public interface ComponentMarker {
}
