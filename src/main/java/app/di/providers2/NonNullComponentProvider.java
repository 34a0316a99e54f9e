package app.di.providers2;

import L6.f_2;

import app.di3.AppComponent;

import app.common.result.AppOptions;

public final class NonNullComponentProvider implements f_2 {
  public final AppComponent component;

  public NonNullComponentProvider(AppComponent component) {
      this.component = component;
  }

  /**
   * Fetches the auth store from the component on every call and passes it through B3.c_2.h before
   * returning it.
   */
  @Override
  public final Object get() {
      AppOptions authStore = component.getAuthStore();
      B3.c_2.h(authStore);
      return authStore;
  }
}
