/*
 * Static guards that return the checked value unchanged or throw: NullPointerException on null,
 * and IllegalStateException when a state condition is false.
 */
package app.util.functional;

public final class Preconditions {

    public static <T> T requireNonNull(T instance) {
        if (instance == null) {
            throw new NullPointerException();
        }
        return instance;
    }

    public static <T> T requireNonNullWithMessage(T instance, String message) {
        if (instance == null) {
            throw new NullPointerException(message);
        }
        return instance;
    }

    /**
     * String.format builds the message only when the check fails.
     */
    public static void checkState(boolean expression, String errorMessageTemplate, Object... errorMessageArgs) {
        if (!expression) {
            throw new IllegalStateException(String.format(errorMessageTemplate, errorMessageArgs));
        }
    }
}
