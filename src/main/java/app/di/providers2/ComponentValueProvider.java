/*
 * Dagger Provider whose get fetches the network store from the held AppComponent anew on every
 * call and returns it.
 */
package app.di.providers2;

import dagger.internal.Provider;

import app.di3.AppComponent;

public final class ComponentValueProvider implements Provider {
  public final AppComponent component;

  public ComponentValueProvider(AppComponent component) {
      this.component = component;
  }

  @Override
  public final Object get() {
      return component.getNetworkStore();
  }
}
