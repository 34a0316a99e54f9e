package app.cyvimex.ir.utils;

/** What the running session knows of the checkout: the id of the price being booked. */
public final class Session {
    private static long priceId;

    private Session() {
    }

    public static void save(long priceId) {
        Session.priceId = priceId;
    }
}
