package app.telbero.di;

import app.di3.AppComponent;

/**
 * Supplies the passenger list's repository (the component's booking repository adapter) to
 * IndexedDataFactory, which reads it through container for the PassengerViewModel.
 */
public final class PassengerPickerProvider implements dagger.internal.Provider {
  public final AppComponent container;

  public PassengerPickerProvider(AppComponent container) {
    this.container = container;
  }

  @Override
  public final Object get() {
    return container.getAnalytics();
  }
}
