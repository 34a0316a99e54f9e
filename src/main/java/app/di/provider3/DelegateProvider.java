/*
 * Hands out the event tracker from the given component each time get is called, and keeps no copy
 * of its own.
 */
package app.di.provider3;

import javax.inject.Provider;

import app.di3.AppComponent;

public final class DelegateProvider implements Provider {
    public final AppComponent component;

    public DelegateProvider(AppComponent component) {
        this.component=component;
    }

    @Override
    public final Object get() {
        return this.component.getEventTracker();
    }
}
