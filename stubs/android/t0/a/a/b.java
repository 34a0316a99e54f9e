package t0.a.a;

/**
 * Part of the stand-in for the launcher-badge library that the second push SDK bundles under
 * shrunk names (t0.a.a.*; served as ShortcutBadger, which keeps private what the callers reach): a badge could not be applied.
 */
public class b extends Exception {
    public b(String message) {
        super(message);
    }

    public b(String message, Exception cause) {
        super(message, cause);
    }
}
