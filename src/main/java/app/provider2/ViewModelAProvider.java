/*
 * Each get call casts the ContextProvider's result to ListingRepository2 and wraps it in a new
 * PricingHolder. The B and C providers do the same for other holders.
 */
package app.provider2;

import app.di.component.AppComponent;
import app.holders2.PricingHolder;
import app.repository2.ListingRepository2;

public final class ViewModelAProvider implements L6.c_2 {
    public final AppComponent.ContextProvider factory;

    public ViewModelAProvider(AppComponent.ContextProvider factory) {
        this.factory = factory;
    }

    @Override
    public Object get() {
        Object listing = factory.get();
        return new PricingHolder((ListingRepository2) listing);
    }
}
