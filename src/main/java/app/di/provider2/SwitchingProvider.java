/*
 * Returns one of two objects from the shared AppComponent on each get call, picked by the id fixed
 * at construction. Id 0 gives the session store; any other id gives the navigator, which must not
 * be null.
 */
package app.di.provider2;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.di3.AppComponent;
import app.network.UserInfoProvider;

public final class SwitchingProvider implements Provider {
  public final int providerId;
  public final AppComponent container;

  public SwitchingProvider(AppComponent container, int providerId) {
    this.providerId = providerId;
    this.container = container;
  }

  @Override
  public final Object get() {
    switch (providerId) {
      case 0: {
        return container.getSessionStore();
      }
      default: {
        UserInfoProvider object2 = container.getNavigator();
        Preconditions.checkNotNullFromComponent(object2);
        return object2;
      }
    }
  }
}
