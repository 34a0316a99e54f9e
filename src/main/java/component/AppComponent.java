/*
 * Builds the feature's dependency graph from an AppDependencies instance, all within the
 * constructor. Small nested providers each keep the dependencies and forward one getter when get
 * is called, and some pass the result through B3.c_2.h first; these feed repositories, factories
 * and a BookingsContinuation. The constructor exposes the remote source, its repository provider
 * as sessionStore, and two values built by L6.d_2.a: viewModelFactory from a tracker factory and
 * navigator from the continuation. The nested provider names do not always match what they return,
 * so check the getter each one forwards.
 */
package component;

import app.analytics.AnalyticsTracker;

import dataproviders.ListingLoaderProvider;
import dataproviders.ListingObserverProvider;
import dataproviders.ListingUpdaterProvider;
import app.provider2.NetworkProvider;
import dataproviders.RemoteRepositoryProvider;

import di.AppDependencies;

import factories.ListingFactory;

import app.repository2.ListingRepository2;

import app.mapper.FragmentFactory;
import app.mapper.IndexedClientFactory;
import app.mapper.IndexedDataFactory;
import mapper.IndexedOptionsFactory;
import app.mapper.IndexedRepositoryFactory;

import app.network.UserInfoProvider;

import repository.RemoteSourceImpl;

import app.common.result.AppOptions;

import roomdetail.BookingsContinuation;
import roomdetail.LanroLioContinuation;

import app.factory2.TrackerFactory;

import viewmodel.ViewModelProviderLambda;

import wrappers.RemoteRepositoryWrapper;

public final class AppComponent implements FeatureComponent {

    public final RemoteSourceImpl dataSource;
    public final L6.d_2 navigator;
    public final RemoteRepositoryProvider sessionStore;
    public final L6.d_2 viewModelFactory;
    public final AppDependencies dependencies;

    public AppComponent(AppDependencies dependencies) {
        this.dependencies = dependencies;
        // The nested providers created here only store the dependencies; none of their getters is
        // called until a provider's get runs.
        RetrofitProvider retrofitProvider = new RetrofitProvider(dependencies);
        NetworkProvider networkProvider = new NetworkProvider(retrofitProvider, 0);
        AuthStoreProvider authStoreProvider = new AuthStoreProvider(dependencies);
        IndexedOptionsFactory optionsFactory = new IndexedOptionsFactory(authStoreProvider, 2);
        // dataSource must exist before the repository provider and the listing factory are built,
        // because both receive it.
        this.dataSource = new RemoteSourceImpl(networkProvider, optionsFactory);
        RemoteRepositoryProvider remoteRepositoryProvider = new RemoteRepositoryProvider(this.dataSource);
        // sessionStore is the same provider instance that the wrapper receives and that
        // BookingsContinuation takes as its first argument.
        this.sessionStore = remoteRepositoryProvider;
        RemoteRepositoryWrapper repositoryWrapper = new RemoteRepositoryWrapper(remoteRepositoryProvider);
        TrackerFactory trackerFactory = new TrackerFactory(repositoryWrapper);
        // Built from a tracker factory whose wrapper sits over sessionStore, so it depends on the
        // steps above it.
        this.viewModelFactory = L6.d_2.a(trackerFactory);
        ClockProvider clockProvider = new ClockProvider(dependencies);
        // One contextProvider instance is shared by the view-model lambda, the three listing
        // providers, and the client and data factories.
        ContextProvider contextProvider = new ContextProvider(dependencies);
        ViewModelProviderLambda viewModelProviderLambda = new ViewModelProviderLambda(contextProvider, 1);
        ResourceProvider resourceProvider = new ResourceProvider(dependencies);
        // resourceProvider likewise feeds both this fragment factory and the repository factory.
        FragmentFactory fragmentFactory = new FragmentFactory(1, resourceProvider);

        ListingLoaderProvider loaderProvider = new ListingLoaderProvider(contextProvider);
        ListingUpdaterProvider updaterProvider = new ListingUpdaterProvider(contextProvider);
        ListingObserverProvider observerProvider = new ListingObserverProvider(contextProvider);

        ListingFactory listingFactory = new ListingFactory(dataSource, 1);
        IndexedRepositoryFactory repFactory = new IndexedRepositoryFactory(resourceProvider, 1);
        IndexedClientFactory clientFactory = new IndexedClientFactory(contextProvider, 1);
        IndexedDataFactory dataFactory = new IndexedDataFactory(contextProvider, 1);
        LocaleProvider localeProvider = new LocaleProvider(dependencies);
        ThemeProvider themeProvider = new ThemeProvider(dependencies);

        // The arguments are positional, so their order must match BookingsContinuation's
        // constructor; the continuation is then wrapped once more before it becomes the navigator.
        BookingsContinuation bookingsContinuation = new BookingsContinuation(
                this.sessionStore,
                clockProvider,
                viewModelProviderLambda,
                fragmentFactory,
                loaderProvider,
                updaterProvider,
                observerProvider,
                listingFactory,
                repFactory,
                clientFactory,
                dataFactory,
                localeProvider,
                themeProvider
        );
        // Assigned last, after everything it depends on has been built.
        this.navigator = L6.d_2.a(new LanroLioContinuation(bookingsContinuation));
    }

    public static final class RetrofitProvider implements L6.f_2 {
        public final AppDependencies dependencies;

        public RetrofitProvider(AppDependencies component) {
            this.dependencies = component;
        }

        @Override
        public final Object get() {
            // Returns getRetrofit's result directly, unlike the providers that pass their result
            // to B3.c_2.h.
            return this.dependencies.getRetrofit();
        }
    }

    public static final class ContextProvider implements L6.f_2 {
        public final AppDependencies dependencies;

        public ContextProvider(AppDependencies component) {
            this.dependencies = component;
        }

        @Override
        public final Object get() {
            // Despite the class name, this forwards getRepository and returns a
            // ListingRepository2.
            ListingRepository2 repository = this.dependencies.getRepository();
            B3.c_2.h(repository);
            return repository;
        }
    }

    public static final class AuthStoreProvider implements L6.f_2 {
        public final AppDependencies dependencies;

        public AuthStoreProvider(AppDependencies component) {
            this.dependencies = component;
        }

        @Override
        public final Object get() {
            // Returns getAuthStore, typed as AppOptions, which IndexedOptionsFactory receives
            // through this provider.
            AppOptions options = this.dependencies.getAuthStore();
            B3.c_2.h(options);
            return options;
        }
    }

    public static final class ResourceProvider implements L6.f_2 {
        public final AppDependencies dependencies;

        public ResourceProvider(AppDependencies component) {
            this.dependencies = component;
        }

        @Override
        public final Object get() {
            // Forwards getAnalytics, not a resources getter.
            return this.dependencies.getAnalytics();
        }
    }

    public static final class ClockProvider implements L6.f_2 {
        public final AppDependencies dependencies;

        public ClockProvider(AppDependencies component) {
            this.dependencies = component;
        }

        @Override
        public final Object get() {
            // Forwards getLogger, not a clock.
            return this.dependencies.getLogger();
        }
    }

    public static final class LocaleProvider implements L6.f_2 {
        public final AppDependencies dependencies;

        public LocaleProvider(AppDependencies component) {
            this.dependencies = component;
        }

        @Override
        public final Object get() {
            // Returns getConfig, typed as an AnalyticsTracker.
            AnalyticsTracker tracker = this.dependencies.getConfig();
            B3.c_2.h(tracker);
            return tracker;
        }
    }

    public static final class ThemeProvider implements L6.f_2 {
        public final AppDependencies dependencies;

        public ThemeProvider(AppDependencies component) {
            this.dependencies = component;
        }

        @Override
        public final Object get() {
            // Returns getNavigator, typed as a UserInfoProvider.
            UserInfoProvider provider = this.dependencies.getNavigator();
            B3.c_2.h(provider);
            return provider;
        }
    }

}
