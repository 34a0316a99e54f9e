/*
 * Supplies the Application held by the app component. Each get() asks the component again instead
 * of caching, and checkNotNull rejects a missing application before it is returned.
 */
package app.provider3;

import android.app.Application;

import app.di3.AppComponent;

import app.util.ObjectUtils;

import app.inject.Provider;

public final class ApplicationProvider implements Provider {
    public final AppComponent applicationHolder;

    public ApplicationProvider(AppComponent applicationHolder) {
        this.applicationHolder = applicationHolder;
    }

    @Override
    public final Object get() {
        Application application = applicationHolder.getApplication();
        ObjectUtils.checkNotNull(application);
        return application;
    }
}
