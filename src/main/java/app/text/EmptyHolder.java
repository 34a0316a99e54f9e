package app.text;

/**
 * Holds only a static method that does nothing. There is no state.
 */
public final class EmptyHolder {

    /**
     * A no-op function.
     */
    public static void noop() { /* intentionally empty */ }
}
