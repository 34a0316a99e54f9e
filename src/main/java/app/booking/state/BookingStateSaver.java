/*
 * Snapshots the booking flow for Android's saved-state registry. When asked, saveState reads the
 * holder's current fragment, converts its view model with BookingState.toBookingArg and returns
 * the result in a Bundle under "bookingArgKey".
 */
package app.booking.state;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.savedstate.SavedStateRegistry;

import dagger.Lazy;

import app.deeplink.BookingDirection;

import ir.cyvimex.booking.BookingFlowFragment;
import ir.cyvimex.booking.BookingViewModel;

import kotlin.Pair;

import app.booking.verification.VerificationFragment;

public final class BookingStateSaver implements SavedStateRegistry.SavedStateProvider {
    public final BookingState fragmentHolder;

    public BookingStateSaver(BookingState fragmentHolder) {
        this.fragmentHolder = fragmentHolder;
    }

    @Override
    public final Bundle saveState() {
        // The fragment is read at save time, not at construction, so whichever fragment the holder
        // has at that moment decides the branch taken.
        Fragment fragment = this.fragmentHolder.getFragment();
        if (fragment instanceof BookingFlowFragment) {
            // Calling get() on the Lazy resolves the view model here if it has not been created
            // yet.
            Lazy<BookingViewModel> viewModelLazy = ((BookingFlowFragment) fragment).viewModelLazy;
            BookingDirection.BookingData bookingArg = BookingState.toBookingArg(viewModelLazy.get());
            return BundleKt.bundleOf(new Pair<>("bookingArgKey", bookingArg));
        }
        if (fragment instanceof VerificationFragment) {
            Lazy<BookingViewModel> viewModelLazy2 = ((VerificationFragment) fragment).viewModelLazy;
            BookingDirection.BookingData bookingArg2 = BookingState.toBookingArg(viewModelLazy2.get());
            return BundleKt.bundleOf(new Pair<>("bookingArgKey", bookingArg2));
        }
        // Only BookingFlowFragment and VerificationFragment are handled. Any other fragment, or
        // none at all, ends the save with this exception.
        throw new UnsupportedOperationException("Didn't implement saving state of " + this.fragmentHolder.getFragment());
    }
}
