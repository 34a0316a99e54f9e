package app.network;

import Tf.a_2;

import app.analytics.AnalyticsTracker;

public final class CombinedProvider implements L6.c_2 {
  public final a_2<UserInfoProvider> configProvider;

  public final L6.f_2 settingsProvider;

  public CombinedProvider(a_2<UserInfoProvider> configProvider,
      L6.f_2 settingsProvider) {
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Object get() {
    // Builds a new UserManager on every call. The cast fails if settingsProvider supplies anything
    // but an AnalyticsTracker.
    return new UserManager(configProvider.get(), (AnalyticsTracker) settingsProvider.get());
  }
}
