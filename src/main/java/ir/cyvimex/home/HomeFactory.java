package ir.cyvimex.home;

import app.booking.ui2.ProviderPair;

public final class HomeFactory implements L6.c_2 {
    public final ProviderPair provider;

    public HomeFactory(ProviderPair providerPair) {
        this.provider = providerPair;
    }

    @Override
    public final Object get() {
        return new HomeViewModel.HomeViewModelFactory(this.provider);
    }
}
