package app.binding4;

import L6.f_2;

import app.di3.AppComponent;

/**
 * Each get() asks the component for its logger again; nothing is cached here.
 */
public final class DelegatingProvider implements f_2 {
    public final AppComponent component;

    public DelegatingProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Object get() {
        return this.component.getLogger();
    }
}
