package app.cyvimex.ir.ui.checkout;

/**
 * Hears the checkout's date selection change. The screens name it two ways: each overrides one,
 * and the other hands on to it.
 */
public interface CheckoutDatesListener {
    default void onSelectionChanged(CheckoutViewModel.DateSelection selectedDates) {
        onDatesSelected(selectedDates);
    }

    default void onDatesSelected(CheckoutViewModel.DateSelection selectedDates) {
        onSelectionChanged(selectedDates);
    }
}
