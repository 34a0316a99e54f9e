package provider;

import app.di3.AppComponent;

public final class SwitchingProvider implements dagger.internal.Provider {
  public final int providerId;
  public final AppComponent container;

  public SwitchingProvider(AppComponent container, int providerId) {
    this.providerId = providerId;
    this.container = container;
  }

  @Override
  public final Object get() {
    // Id 0 yields the preferences. Every other id, including negative ones, yields the event
    // tracker.
    switch (providerId) {
      case 0: {
        return container.getPreferences();
      }
      default: {
        return container.getEventTracker();
      }
    }
  }
}
