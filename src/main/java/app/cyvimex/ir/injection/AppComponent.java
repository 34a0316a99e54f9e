package app.cyvimex.ir.injection;

import android.app.Application;

import app.di3.AppComponentProvider;

/**
 * The older Java app's entry to its dependencies: the running application's component, from which
 * the repository factories build their repositories.
 */
public final class AppComponent {
    private final app.di3.AppComponent component;

    private AppComponent(app.di3.AppComponent component) {
        this.component = component;
    }

    public static AppComponent from(Application application) {
        return new AppComponent(((AppComponentProvider) application).getAppComponent());
    }

    /** The same as from: the screens name it three ways. */
    public static AppComponent get(Application application) {
        return from(application);
    }

    public static AppComponent getInstance(Application application) {
        return from(application);
    }

    public app.di3.AppComponent getComponent() {
        return component;
    }
}
