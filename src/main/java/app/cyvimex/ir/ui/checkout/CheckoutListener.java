package app.cyvimex.ir.ui.checkout;

/** What the checkout screen does for its view model. */
public interface CheckoutListener {
    void onInvalidInput();

    void onBookingSucceeded();

    /** Opens the payment page at the given address. */
    void openPayment(String url);
}
