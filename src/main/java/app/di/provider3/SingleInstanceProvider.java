package app.di.provider3;

import inject.Provider;

import util.ObjectUtils;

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
        ObjectUtils.checkNotNull(localStore);
        return localStore;
    }
}
