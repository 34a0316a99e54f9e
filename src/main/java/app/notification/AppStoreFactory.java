package app.notification;

import android.content.Context;

import app.analytics.AnalyticsTracker;
import app.di.Providers;

/**
 * Creates a fresh HostingNotifications on each get call, reading the context and the tracker from
 * their providers at that moment.
 */
public final class AppStoreFactory implements L6.c_2 {
    public final Providers.ContextProvider contextProvider;
    public final Providers.AnalyticsProvider configProvider;

    public AppStoreFactory(Providers.ContextProvider contextProvider, Providers.AnalyticsProvider configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        // Despite its name, configProvider supplies the AnalyticsTracker.
        AnalyticsTracker analytics = (AnalyticsTracker) this.configProvider.get();
        return new HostingNotifications(context, analytics);
    }
}
