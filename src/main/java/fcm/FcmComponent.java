/*
 * Two Dagger providers that read bindings from an AppComponent: one gives the application as a
 * Context, the other the analytics tracker. Neither caches; each get asks the component again, and
 * a null from the component throws instead of being returned.
 */
package fcm;

import android.content.Context;

import app.analytics.AnalyticsTracker;
import app.di3.AppComponent;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/** The component's bindings that FCMService's notification factories take. */
public final class FcmComponent {
    /**
     * Holds only the nested provider types, so it is never instantiated.
     */
    private FcmComponent() {
    }

    /** Gives the application as the notifications' Context. */
    public static final class ContextProvider implements Provider<Context> {
        public final AppComponent component;

        public ContextProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Context get() {
            // The application serves as the Context, so the provider works without any screen
            // alive.
            return Preconditions.checkNotNullFromComponent(this.component.getApplication());
        }
    }

    /** Gives the component's AnalyticsTracker. */
    public static final class TrackerProvider implements Provider<AnalyticsTracker> {
        public final AppComponent component;

        public TrackerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public AnalyticsTracker get() {
            // The tracker comes from the component's getConfig.
            return Preconditions.checkNotNullFromComponent(this.component.getConfig());
        }
    }
}
