/*
 * Supplies the home screen's ViewModel factory, wrapping the stored HomeViewModelFactory in a new
 * HomeViewModel.HomeViewModelFactory on each get call.
 */
package ir.cyvimex.home;

import app.booking.ui2.HomeViewModelFactory;
import dagger.internal.Factory;

public final class HomeFactory implements Factory {
    public final HomeViewModelFactory provider;

    public HomeFactory(HomeViewModelFactory providerPair) {
        this.provider = providerPair;
    }

    @Override
    public final Object get() {
        return new HomeViewModel.HomeViewModelFactory(this.provider);
    }
}
