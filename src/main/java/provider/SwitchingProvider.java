package provider;

import app.di3.AppComponent;

public final class SwitchingProvider implements dagger.internal.Provider<Object> {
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
      // The search's older screens' view models (the calendar dialog's map asks for them by these ids).
      case 17: {
        return new calendar.CalendarViewModel(container.getSessionStore());
      }
      case 18: {
        return new ep.SearchViewModel();
      }
      default: {
        return container.getEventTracker();
      }
    }
  }
}
