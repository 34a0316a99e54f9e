package ir.cyvimex.bookinglist;

import app.analytics.Analytics;

/**
 * Each get call returns a new view model factory built on analytics.
 */
public final class BookingListFactory implements L6.c_2 {
    public final Analytics provider;

    public BookingListFactory(Analytics analytics) {
        this.provider = analytics;
    }

    @Override
    public final Object get() {
        return new BookingListViewModel.ViewModelFactory(this.provider);
    }
}
