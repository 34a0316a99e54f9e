/*
 * Dagger factory that builds a new HomeViewModel on every get(), from the ListingRepository2 given
 * by firstProvider and the UserInfoProvider given by secondProvider.
 */
package app.booking.ui2;

import app.network.UserInfoProvider;
import app.repository2.ListingRepository2;
import dagger.internal.Factory;
import dagger.internal.Provider;

import ir.cyvimex.home.HomeViewModel;

public final class HomeViewModelFactory implements Factory {
  public final Provider firstProvider;

  public final Provider secondProvider;

  public HomeViewModelFactory(Provider firstProvider,
      Provider secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public final Object get() {
    // The casts assume each provider yields that type; a provider yielding any other type throws
    // ClassCastException.
    ListingRepository2 repository = (ListingRepository2) firstProvider.get();
    return new HomeViewModel(repository, (UserInfoProvider) secondProvider.get());
  }
}
