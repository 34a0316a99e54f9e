/*
 * Carries out the checkout view model's requests on the activity. Two callbacks show fixed string
 * resources, and openPayment opens the given address with ACTION_VIEW.
 */
package app.cyvimex.ir.ui.checkout;

import android.content.Intent;
import android.net.Uri;

import app.cyvimex.ir.R;

/** The checkout screen's answers to its view model: messages, and the payment page. */
public class CheckoutActivityListener implements CheckoutListener {
    private final CheckoutActivity activity;

    public CheckoutActivityListener(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInvalidInput() {
        activity.showMessage(activity.getString(R.string.checkout_invalid_mobile));
    }

    @Override
    public void onBookingSucceeded() {
        activity.showMessage(activity.getString(R.string.checkout_booked));
    }

    @Override
    public void openPayment(String url) {
        // The address is parsed as given, and the system picks an app that can view it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
