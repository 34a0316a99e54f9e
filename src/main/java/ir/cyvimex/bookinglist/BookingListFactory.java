/*
 * Supplies the booking list's ViewModel factory, wrapping the injected Provider of
 * BookingListViewModel in a new factory on each get call.
 */
package ir.cyvimex.bookinglist;

import javax.inject.Provider;

public final class BookingListFactory implements dagger.internal.Factory {
    public final Provider<BookingListViewModel> provider;

    public BookingListFactory(Provider<BookingListViewModel> analytics) {
        this.provider = analytics;
    }

    @Override
    public final Object get() {
        return new BookingListViewModel.ViewModelFactory(this.provider);
    }
}
