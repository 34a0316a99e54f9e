/*
 * Builds the search screen's dependency graph by hand, once, in the constructor. Four nested
 * providers adapt AppComponent getters to Provider and read them lazily on each get. Wrapper
 * providers combine those into SearchRoomsDependencies and then SearchRoomsFactoryProvider.
 * InstanceFactory holds that factory object, and SearchViewModelProvider, stored in
 * viewModelFactory, uses it with the fragment provider to produce the screen's view model.
 */
package app.search2;

import app.common.result.AppOptions;
import app.di3.AppComponent;
import app.mapper.IndexedApiFactory;
import app.mapper.IndexedRepositoryProvider;
import app.mapper.IndexedServiceFactory;
import app.mapper.SwitchedFragmentProvider;
import app.mapper.SwitchedProvider;
import app.mapper.SwitchedServiceProvider;
import app.network.UserInfoProvider;
import app.provider2.PresenterFactoryProvider;
import app.provider2.PresenterProvider;
import app.repository2.ListingRepository2;
import app.roommanagement.di.InstantBookingViewModelProvider;
import app.search.ui.SearchRoomsDependencies;
import app.search.ui.SearchRoomsFactoryProvider;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SearchComponent {
  /**
   * The end of the chain: its get yields the SearchRoomsViewModel for the held fragment.
   */
  public final SearchViewModelProvider viewModelFactory;

  public final AppComponent appComponent;

  /**
   * Supplies the fragment, taken from the holder passed to the constructor, that the view model is
   * scoped to.
   */
  public final SwitchedFragmentProvider fragmentProvider;

  /**
   * A fresh getRepository lookup on every get. The value goes through the null check before it is
   * returned.
   */
  public static final class ConfigProvider implements Provider {
    public final AppComponent appComponent;

    public ConfigProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      ListingRepository2 repository = appComponent.getRepository();
      // Throws if the component returns null, so callers never receive a null repository.
      Preconditions.checkNotNullFromComponent(repository);
      return repository;
    }
  }

  public static final class ServiceProvider implements Provider {
    public final AppComponent appComponent;

    public ServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Unlike the sibling providers, returns getRetrofit without the null check.
     */
    @Override
    public Object get() {
      return appComponent.getRetrofit();
    }
  }

  public static final class SettingsProvider implements Provider {
    public final AppComponent appComponent;

    public SettingsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      UserInfoProvider userInfoProvider = appComponent.getNavigator();
      // Same null guard, applied to the getNavigator result before it is returned.
      Preconditions.checkNotNullFromComponent(userInfoProvider);
      return userInfoProvider;
    }
  }

  public static final class ThemeProvider implements Provider {
    public final AppComponent appComponent;

    public ThemeProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Object get() {
      AppOptions options = appComponent.getAuthStore();
      // Null guard on the getAuthStore result, as in the other checked providers.
      Preconditions.checkNotNullFromComponent(options);
      return options;
    }
  }

  public SearchComponent(SearchV2Holder instance, AppComponent appComponent) {
    this.appComponent = appComponent;
    fragmentProvider = new SwitchedFragmentProvider(2, instance);
    var servicefactoryProvider = new ServiceProvider(appComponent);
    var apifactoryProvider = new IndexedApiFactory(servicefactoryProvider, 2);
    var repofactoryProvider = new ThemeProvider(appComponent);
    var service2factoryProvider = new IndexedServiceFactory(repofactoryProvider, 2);
    // This one instance feeds five wrappers below (search service, room repository, presenter
    // factory, URL mapping and recommendation), so they share one upstream source.
    var viewModelFactorySearchRoomsFactoryGenerator = new InstantBookingViewModelProvider(apifactoryProvider, service2factoryProvider, 1);
    var searchServiceFactorySearchRoomsFactoryGenerator = new SwitchedServiceProvider(viewModelFactorySearchRoomsFactoryGenerator, 1);
    var roomRepositoryProvider = new IndexedRepositoryProvider(viewModelFactorySearchRoomsFactoryGenerator, 1);
    var searchRoomsPresenterFactoryProvider = new PresenterFactoryProvider(viewModelFactorySearchRoomsFactoryGenerator, 0);
    var urlMappingDataProvider = new SwitchedProvider(viewModelFactorySearchRoomsFactoryGenerator, 1);
    // configProvider2 is used twice: wrapped in the filters service provider and passed directly
    // into the dependencies.
    var configProvider2 = new ConfigProvider(appComponent);
    var searchFiltersServiceProvider = new ui.epoxy.callbacks.ServiceProvider(configProvider2, 2);
    var recommendationServiceProvider = new PresenterProvider(viewModelFactorySearchRoomsFactoryGenerator);
    var configProvider3 = new SettingsProvider(appComponent);
    // Arguments are positional, so changing this order changes which provider fills each
    // dependency.
    var dependenciesProvider = new SearchRoomsDependencies(searchServiceFactorySearchRoomsFactoryGenerator, roomRepositoryProvider, searchRoomsPresenterFactoryProvider, urlMappingDataProvider, searchFiltersServiceProvider, recommendationServiceProvider, configProvider2, configProvider3);
    var factoryProvider = new SearchRoomsFactoryProvider(dependenciesProvider);
    // The provider object itself becomes the instance: get returns factoryProvider, which
    // SearchViewModelProvider casts to SearchRoomsViewModel.Factory.
    var internalFactoryAppModuleProvider = InstanceFactory.create(factoryProvider);
    viewModelFactory = new SearchViewModelProvider(instance, fragmentProvider, internalFactoryAppModuleProvider);
  }
}
