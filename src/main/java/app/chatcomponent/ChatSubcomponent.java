package app.chatcomponent;

import app.di3.AppComponent;

/**
 * The conversation screen's part of the graph: it hands the app component's chat repository to the
 * chat view model's ProviderFactory.
 */
public final class ChatSubcomponent implements dagger.internal.Provider {
  public final AppComponent appComponent;
  public final int id;

  public ChatSubcomponent(AppComponent appComponent, int id) {
    this.appComponent = appComponent;
    this.id = id;
  }

  @Override
  public final Object get() {
    return appComponent.getClock();
  }
}
