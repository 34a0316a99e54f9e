/*
 * Dagger provider whose index picks the component method: 0 returns the network store as given,
 * and any other index returns the repository.
 */
package app.inoutlist.ui;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

import app.di3.AppComponent;

public class ServiceProvider implements Provider {
  public final int index;
  public final AppComponent module;

  public ServiceProvider(AppComponent module, int index) {
    this.index = index;
    this.module = module;
  }

  @Override
  public Object get() {
    switch (index) {
      case 0: {
        return module.getNetworkStore();
      }
      default: {
        Object repository = module.getRepository();
        // Throws a NullPointerException if the component returned null.
        Preconditions.checkNotNullFromComponent(repository);
        return repository;
      }
    }
  }
}
