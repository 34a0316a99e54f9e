/*
 * Wires the room-registration dependencies from an AppComponent. The constructor assembles a chain
 * of lazy providers, with Retrofit and the auth store feeding indexed factories and then one
 * switching provider shared by two more, and keeps the resulting holder as a fixed-instance
 * provider. buildRemoteService and buildUseCase bypass that chain and read the component directly,
 * making a fresh API proxy and repository on every call.
 */
package app.citypicker.di2;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.common.result.AppOptions;
import app.di3.AppComponent;
import app.mapper.IndexedApiFactory;
import app.mapper.IndexedServiceFactory;
import app.mapper.SwitchedServiceProvider;
import app.network.UserInfoProvider;
import app.provider2.PresenterFactoryProvider;
import app.roommanagement.di.ViewModelSwitchingProvider;
import app.bradador.RoomRegistrationProvider;
import app.bradador.api.RoomRegistrationApi;
import Ga.NewRoomRegistrationRepositoryImpl;
import ui.state.StateHolder;

import image.url.ImageUrlProvider;

import ir.cyvimex.new_room_registration.NewRoomRegistrationHolder;

public final class RoomRegistrationModule implements RoomRegistrationComponent {

    public final AppComponent component;

    public final Provider newRoomRegistrationProvider;

    /**
     * The three adapter providers built here call back into the component only from their get(),
     * so a null auth store or navigator is reported when a provider is asked, not when this module
     * is built.
     */
    public RoomRegistrationModule(AppComponent appComponent) {
        this.component = appComponent;
        RetrofitProvider retrofitProvider = new RetrofitProvider(appComponent);
        IndexedApiFactory indexedApiFactory = new IndexedApiFactory(retrofitProvider, 3);
        DatabaseProvider databaseProvider = new DatabaseProvider(appComponent);
        // Built once and shared: both switchedServiceProvider and presenterFactoryProvider below
        // wrap this same instance.
        ViewModelSwitchingProvider viewModelSwitchingProvider = new ViewModelSwitchingProvider(indexedApiFactory, new IndexedServiceFactory(databaseProvider, 2), 1);
        SwitchedServiceProvider switchedServiceProvider = new SwitchedServiceProvider(viewModelSwitchingProvider, 2);
        PresenterFactoryProvider presenterFactoryProvider = new PresenterFactoryProvider(viewModelSwitchingProvider, 1);
        PreferencesProvider preferencesProvider = new PreferencesProvider(appComponent);
        RoomRegistrationProvider roomRegistrationProvider = new RoomRegistrationProvider(switchedServiceProvider, presenterFactoryProvider, preferencesProvider);
        // InstanceFactory.create wraps one already built holder, so every get() on this provider
        // returns that same object.
        this.newRoomRegistrationProvider = InstanceFactory.create(new NewRoomRegistrationHolder(roomRegistrationProvider));
    }

    @Override
    public final NewRoomRegistrationRepositoryImpl buildRemoteService() {
        AppComponent component = this.component;
        // Retrofit.create makes a new proxy for the interface on each call, so each
        // buildRemoteService call gets its own API object.
        RoomRegistrationApi api = component.getRetrofit().create(RoomRegistrationApi.class);
        AppOptions database = component.getAuthStore();
        // Same null check that DatabaseProvider makes before handing out the options.
        Preconditions.checkNotNullFromComponent(database);
        ImageUrlProvider imageUrlProvider = new ImageUrlProvider(database);
        return new NewRoomRegistrationRepositoryImpl(api, imageUrlProvider);
    }

    @Override
    public final StateHolder buildUseCase() {
        // Each use-case build creates a new repository instead of reusing an earlier one.
        NewRoomRegistrationRepositoryImpl repository = buildRemoteService();
        return new StateHolder(repository);
    }

    public static final class RetrofitProvider implements Provider {
        public final AppComponent appComponent;

        public RetrofitProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            // Returns whatever the component hands out, without the null check the other two
            // adapters make.
            return appComponent.getRetrofit();
        }
    }

    public static final class DatabaseProvider implements Provider {
        public final AppComponent appComponent;

        public DatabaseProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            AppOptions database = appComponent.getAuthStore();
            // checkNotNullFromComponent throws NullPointerException when the component returned
            // null, so this provider never hands out null.
            Preconditions.checkNotNullFromComponent(database);
            return database;
        }
    }

    /**
     * Adapter for the user info, null-checked just like the database.
     */
    public static final class PreferencesProvider implements Provider {
        public final AppComponent appComponent;

        public PreferencesProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public final Object get() {
            UserInfoProvider preferences = appComponent.getNavigator();
            Preconditions.checkNotNullFromComponent(preferences);
            return preferences;
        }
    }
}
