/*
 * Hands out the local store from the given component on each get call, and fails at once rather
 * than passing a null store on.
 */
package app.di.provider3;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import app.common.result.ErrorDetails;
import app.di3.AppComponent;

public final class SingleInstanceProvider implements Provider {
    public final AppComponent component;

    public SingleInstanceProvider(AppComponent component) {
        this.component=component;
    }

    @Override
    public final Object get() {
        ErrorDetails localStore=this.component.getLocalStore();
        // A null store from the component throws here, so get never returns null.
        Preconditions.checkNotNull(localStore);
        return localStore;
    }
}
