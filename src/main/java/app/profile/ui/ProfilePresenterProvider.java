package app.profile.ui;

import app.di3.AppComponent;

import ir.cyvimex.profile.ProfileViewModel;

import javax.inject.Provider;

/**
 * Builds the profile screen's view model from the app component: the account repository, the
 * wallet repository, the user info, the build details (whose message is the version name) and
 * the app options. Each get() builds a new ProfileViewModel; nothing is cached between calls.
 */
public final class ProfilePresenterProvider implements Provider<ProfileViewModel> {
    public final AppComponent appComponent;

    public ProfilePresenterProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final ProfileViewModel get() {
        return new ProfileViewModel(
                appComponent.getPreferences(),
                appComponent.getDispatcherProvider(),
                appComponent.getNavigator(),
                appComponent.getLocalStore(),
                appComponent.getAuthStore());
    }
}
