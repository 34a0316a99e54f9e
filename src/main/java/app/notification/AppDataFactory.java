/*
 * Dagger factory that builds a new GuestNotificationFactory on each get. It pulls a Context and an
 * AnalyticsTracker from their providers at that moment, so each result reflects the providers'
 * current bindings.
 */
package app.notification;

import android.content.Context;

import app.analytics.AnalyticsTracker;
import dagger.internal.Provider;

public final class AppDataFactory implements dagger.internal.Factory<GuestNotificationFactory> {
    public final Provider<Context> contextProvider;
    public final Provider<AnalyticsTracker> configProvider;

    public AppDataFactory(Provider<Context> contextProvider, Provider<AnalyticsTracker> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    @Override
    public final GuestNotificationFactory get() {
        // The context is obtained before the tracker; both go straight into the constructor.
        Context context = this.contextProvider.get();
        return new GuestNotificationFactory(context, this.configProvider.get());
    }
}
