/*
 * Dagger factory that builds a new HostingNotifications on each get. It pulls a Context and an
 * AnalyticsTracker from their providers at that moment, so each result reflects the providers'
 * current bindings.
 */
package app.notification;

import android.content.Context;

import app.analytics.AnalyticsTracker;
import dagger.internal.Provider;

public final class AppStoreFactory implements dagger.internal.Factory<HostingNotifications> {
    public final Provider<Context> contextProvider;
    public final Provider<AnalyticsTracker> configProvider;

    public AppStoreFactory(Provider<Context> contextProvider, Provider<AnalyticsTracker> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final HostingNotifications get() {
        // The context is obtained before the tracker; both go straight into the constructor.
        Context context = this.contextProvider.get();
        return new HostingNotifications(context, this.configProvider.get());
    }
}
