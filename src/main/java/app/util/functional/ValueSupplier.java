/*
 * A single no-argument method that returns a value of type T.
 */
package app.util.functional;

public interface ValueSupplier<T> {
    T get();
}
