package app.cyvimex.ir.ui.checkout;

/**
 * Hears the checkout's guest count change. The screens name it two ways: each overrides one, and
 * the other hands on to it.
 */
public interface GuestCountListener {
    default void setGuestCount(int adults, int children) {
        onGuestCountChanged(adults, children);
    }

    default void onGuestCountChanged(int adults, int children) {
        setGuestCount(adults, children);
    }
}
