/*
 * Returns the AppComponent's listing repository on each get call. If the component returns null,
 * checkNotNull throws instead of passing null on.
 */
package app.di.provider2;

import dagger.internal.Preconditions;

import app.di3.AppComponent;
import app.repository2.ListingRepository2;

public final class TaskProvider implements dagger.internal.Provider {
  public final AppComponent container;

  public TaskProvider(AppComponent container) {
    this.container = container;
  }

  @Override
  public final Object get() {
    ListingRepository2 task = container.getRepository();
    Preconditions.checkNotNull(task);
    return task;
  }
}
