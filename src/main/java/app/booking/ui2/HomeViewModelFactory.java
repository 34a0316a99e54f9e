package app.booking.ui2;

import app.di.contribution.ListingRepositoryProvider;
import app.di.contribution.UserInfoProviderSource;
import app.network.UserInfoProvider;
import app.repository2.ListingRepository2;

import ir.cyvimex.home.HomeViewModel;

public final class HomeViewModelFactory implements L6.c_2 {
  public final ListingRepositoryProvider firstProvider;

  public final UserInfoProviderSource secondProvider;

  public HomeViewModelFactory(ListingRepositoryProvider firstProvider,
      UserInfoProviderSource secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  /**
   * Each call builds a new HomeViewModel and fetches the repository and user info from their
   * providers again. A provider giving another type throws ClassCastException.
   */
  @Override
  public final Object get() {
    ListingRepository2 repository = (ListingRepository2) firstProvider.get();
    UserInfoProvider userInfoProvider = (UserInfoProvider) secondProvider.get();
    return new HomeViewModel(repository, userInfoProvider);
  }
}
