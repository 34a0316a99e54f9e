package app.cyvimex.ir.utils;

/** The checkout's saved values: the id of the last price that the server gave. */
public final class Prefs {
    private static long priceId;

    private Prefs() {
    }

    public static void save(long priceId) {
        Prefs.priceId = priceId;
    }
}
