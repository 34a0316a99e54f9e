/*
 * Implements L6.c_2 by building a new FavoriteListViewModel.ViewModelFactory on each get call from
 * the stored ViewModelProvider.
 */
package ir.cyvimex.favorite;

import app.listeners.ViewModelProvider;

public final class FavoriteFactory implements L6.c_2 {
    public final ViewModelProvider provider;

    public FavoriteFactory(ViewModelProvider viewModelProvider) {
        this.provider = viewModelProvider;
    }

    @Override
    public final Object get() {
        return new FavoriteListViewModel.ViewModelFactory(this.provider);
    }
}
