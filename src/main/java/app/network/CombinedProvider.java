/*
 * Dagger factory that builds a new UserManager on each get from the two providers' current values.
 * The second value is cast to AnalyticsTracker, so any other type fails with ClassCastException.
 */
package app.network;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.analytics.AnalyticsTracker;

public final class CombinedProvider implements Factory {
  public final Provider<UserInfoProvider> configProvider;

  public final Provider settingsProvider;

  public CombinedProvider(Provider<UserInfoProvider> configProvider,
      Provider settingsProvider) {
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Object get() {
    return new UserManager(configProvider.get(), (AnalyticsTracker) settingsProvider.get());
  }
}
