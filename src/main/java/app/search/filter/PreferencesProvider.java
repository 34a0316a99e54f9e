package app.search.filter;

import app.analytics.AnalyticsTracker;
import app.di3.AppComponent;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/** Gives the component's analytics tracker (for FactoryDeps and the view models built from it). */
public final class PreferencesProvider implements Provider<AnalyticsTracker> {
    public final AppComponent component;

    public PreferencesProvider(AppComponent component) {
        this.component = component;
    }

    @Override // dagger.internal.Provider
    public AnalyticsTracker get() {
        AnalyticsTracker tracker = this.component.getConfig();
        // Same fail-fast check for the tracker.
        Preconditions.checkNotNullFromComponent(tracker);
        return tracker;
    }
}
