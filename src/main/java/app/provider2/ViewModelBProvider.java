/*
 * Each get call casts the ContextProvider's result to ListingRepository2 and wraps it in a new
 * BookingHolder; this mirrors ViewModelAProvider.
 */
package app.provider2;

import app.di.component.AppComponent;
import app.holders2.BookingHolder;
import app.repository2.ListingRepository2;

public final class ViewModelBProvider implements L6.c_2 {
    public final AppComponent.ContextProvider factory;

    public ViewModelBProvider(AppComponent.ContextProvider factory) {
        this.factory = factory;
    }

    @Override
    public Object get() {
        return new BookingHolder((ListingRepository2) factory.get());
    }
}
