/*
 * Casts any object to the caller's chosen type without a runtime check.
 */
package app.util.functional;

@SuppressWarnings("unchecked")
public final class UncheckedCast {

    public static <T> T cast(Object value) {
        return (T) value;
    }
}
