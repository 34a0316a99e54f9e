/*
 * Each get call casts the ContextProvider's result to ListingRepository2 and wraps it in a new
 * ReviewHolder; this mirrors ViewModelAProvider.
 */
package app.provider2;

import app.di.component.AppComponent;
import app.holders2.ReviewHolder;
import app.repository2.ListingRepository2;

public final class ViewModelCProvider implements L6.c_2 {
    public final AppComponent.ContextProvider factory;

    public ViewModelCProvider(AppComponent.ContextProvider factory) {
        this.factory = factory;
    }

    @Override
    public Object get() {
        return new ReviewHolder((ListingRepository2) factory.get());
    }
}
