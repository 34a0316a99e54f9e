package ipc;

/**
 * The binder stubs' parcel helper: a proxy reads {@code marker} before it writes its arguments, so
 * the class is loaded first.
 */
public final class ParcelHelper {
    public static final int marker = 0;

    private ParcelHelper() {
    }
}
