package app.citypicker.di2;

import L6.d_2;
import L6.f_2;

import app.database.AppDatabase;
import app.di3.AppComponent;
import app.mapper.IndexedApiFactory;
import app.mapper.IndexedServiceFactory;
import app.mapper.SwitchedServiceProvider;
import app.network.Preferences;
import app.provider2.PresenterFactoryProvider;
import app.roommanagement.di.ViewModelSwitchingProvider;
import app.bradador.BradaDorProvider;
import app.bradador.api.BradaDorApi;
import Ga.NewBradaDorRepositoryImpl;
import app.bradador.domain.BradaDorInteractor;

import image.url.ImageUrlProvider;

import ir.cyvimex.new_room_registration.NewBradaDorHolder;

/**
 * Builds the registration provider graph once, in the constructor. The repository and interactor
 * methods build new objects on every call.
 */
public final class BradaDorModule implements BradaDorComponent {

    public final AppComponent appComponent;

    public final d_2 newBradaDorProvider;

    public BradaDorModule(AppComponent appComponent) {
        this.appComponent = appComponent;
        // Each provider is created before any provider that takes it, so the statements below only
        // compile in a dependency-respecting order.
        RetrofitProvider retrofitProvider = new RetrofitProvider(appComponent);
        IndexedApiFactory indexedApiFactory = new IndexedApiFactory(retrofitProvider, 3);
        DatabaseProvider databaseProvider = new DatabaseProvider(appComponent);
        ViewModelSwitchingProvider viewModelSwitchingProvider = new ViewModelSwitchingProvider(indexedApiFactory, new IndexedServiceFactory(databaseProvider, 2), 1);
        SwitchedServiceProvider switchedServiceProvider = new SwitchedServiceProvider(viewModelSwitchingProvider, 2);
        PresenterFactoryProvider presenterFactoryProvider = new PresenterFactoryProvider(viewModelSwitchingProvider, 1);
        PreferencesProvider preferencesProvider = new PreferencesProvider(appComponent);
        BradaDorProvider bradaDorProvider = new BradaDorProvider(switchedServiceProvider, presenterFactoryProvider, preferencesProvider);
        // Only the outermost provider is kept; the intermediate ones are reachable only through
        // it.
        this.newBradaDorProvider = d_2.a(new NewBradaDorHolder(bradaDorProvider));
    }

    public final NewBradaDorRepositoryImpl newBradaDorRepository() {
        AppComponent component = this.appComponent;
        // A new API object is created from retrofit() on each call; nothing here caches it.
        BradaDorApi api = (BradaDorApi) component.retrofit().create(BradaDorApi.class);
        AppDatabase database = component.appDatabase();
        // Same B3.c_2.h call that DatabaseProvider makes before handing out the database.
        B3.c_2.h(database);
        ImageUrlProvider imageUrlProvider = new ImageUrlProvider(database);
        return new NewBradaDorRepositoryImpl(api, imageUrlProvider);
    }

    public final BradaDorInteractor bradaDorInteractor() {
        NewBradaDorRepositoryImpl repository = newBradaDorRepository();
        return new BradaDorInteractor(repository);
    }

    /**
     * These adapters read appComponent on every get(), so each call returns whatever the component
     * returns at that moment.
     */
    public static final class RetrofitProvider implements f_2 {
        public final AppComponent appComponent;

        public RetrofitProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override // L6.f_2
        public final Object get() {
            return appComponent.retrofit();
        }
    }

    public static final class DatabaseProvider implements f_2 {
        public final AppComponent appComponent;

        public DatabaseProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override // L6.f_2
        public final Object get() {
            AppDatabase database = appComponent.appDatabase();
            B3.c_2.h(database);
            return database;
        }
    }

    /**
     * Adapter for preferences, passed through B3.c_2.h just like the database.
     */
    public static final class PreferencesProvider implements f_2 {
        public final AppComponent appComponent;

        public PreferencesProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override // L6.f_2
        public final Object get() {
            Preferences preferences = appComponent.preferences();
            B3.c_2.h(preferences);
            return preferences;
        }
    }
}
