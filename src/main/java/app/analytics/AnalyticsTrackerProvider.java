package app.analytics;

import android.app.Application;

import app.common.result.ErrorDetails;
import app.config.AppConfigHolder;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Kind 0 builds the AnalyticsTracker from the application, the build details and the crash
 * reporter's config holder, each taken from its provider on every call.
 */
public final class AnalyticsTrackerProvider implements Factory {
    public final Provider applicationProvider;
    public final Provider buildConfigProvider;
    public final Provider configHolderProvider;
    public final int kind;

    public AnalyticsTrackerProvider(Provider applicationProvider, Provider buildConfigProvider,
            Provider configHolderProvider, int kind) {
        this.applicationProvider = applicationProvider;
        this.buildConfigProvider = buildConfigProvider;
        this.configHolderProvider = configHolderProvider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 0) {
            return new AnalyticsTracker((Application) applicationProvider.get(),
                    (ErrorDetails) buildConfigProvider.get(), (AppConfigHolder) configHolderProvider.get());
        }
        throw new AssertionError(kind);
    }
}
