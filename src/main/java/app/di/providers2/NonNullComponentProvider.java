package app.di.providers2;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.di3.AppComponent;

import app.common.result.AppOptions;

public final class NonNullComponentProvider implements Provider {
  public final AppComponent component;

  public NonNullComponentProvider(AppComponent component) {
      this.component = component;
  }

  /**
   * Fetches the auth store from the component on every call and checks it is not null before
   * returning it.
   */
  @Override
  public final Object get() {
      AppOptions authStore = component.getAuthStore();
      Preconditions.checkNotNullFromComponent(authStore);
      return authStore;
  }
}
