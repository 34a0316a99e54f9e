package app.di.providers2;

import L6.f_2;

import app.di3.AppComponent;

public final class ComponentValueProvider implements f_2 {
  public final AppComponent component;

  public ComponentValueProvider(AppComponent component) {
      this.component = component;
  }

  /**
   * Returns the component's network store on every call, with no caching.
   */
  @Override
  public final Object get() {
      return component.getNetworkStore();
  }
}
