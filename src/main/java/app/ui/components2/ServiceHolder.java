/*
 * Stores six services handed in together, each in a public final field, with no logic of its own.
 */
package app.ui.components2;

import app.booking.viewmodel.RateLimitInfo;
import app.config.RemoteConfig;
import app.di.bindings.Analytics;
import app.roommanagement.di.RepositorySwitchingProvider;
import app.settings.BaseUrlProvider;
import app.settings.PreferenceStore;

public final class ServiceHolder {
    public final PreferenceStore preferenceStore;
    public final RemoteConfig remoteConfig;
    public final RateLimitInfo rateLimitInfo;
    public final RepositorySwitchingProvider repositoryProvider;
    public final Analytics analytics;
    /**
     * Holds a BaseUrlProvider, not a URL string.
     */
    public final BaseUrlProvider baseUrl;

    /**
     * The third argument is named userStore, but it is a RateLimitInfo and is stored in
     * rateLimitInfo.
     */
    public ServiceHolder(PreferenceStore preferenceStore, RemoteConfig remoteConfig, RateLimitInfo userStore, RepositorySwitchingProvider repositoryProvider, Analytics analytics, BaseUrlProvider baseUrl) {
        this.preferenceStore = preferenceStore;
        this.remoteConfig = remoteConfig;
        this.rateLimitInfo = userStore;
        this.repositoryProvider = repositoryProvider;
        this.analytics = analytics;
        this.baseUrl = baseUrl;
    }
}
