/*
 * Holds the nine providers that ScreenFactory reads to build a BookingPreviewViewModel.
 * Constructor parameter names do not match the fields. fifth fills sessionProvider, fourth
 * preferencesProvider, second apiProvider, third clockProvider and first dispatcherProvider.
 * repository3, repository and repository2 fill the profile-repository, referral and settings
 * providers. Callers must therefore pass arguments by position in exactly this order.
 */
package prirodor;

import app.mapper.IndexedFactory;

import app.theme2.AppGraph;

import clock.ClockProvider;

import app.provider2.RepoBProvider;
import app.provider2.RepoAProvider;
import app.provider2.StoreProvider;

public final class ComponentDependencies {
    public final RepoBProvider sessionProvider;
    public final RepoAProvider preferencesProvider;
    public final IndexedFactory apiProvider;
    public final ClockProvider clockProvider;
    public final StoreProvider dispatcherProvider;
    public final AppGraph.ProfileRepositoryProvider profileRepositoryProvider;
    public final AppGraph.ReferralProvider referralProvider;
    public final AppGraph.NavigationProvider navigationProvider;
    public final AppGraph.SettingsProvider settingsProvider;
    public ComponentDependencies(RepoBProvider fifth, RepoAProvider fourth, IndexedFactory second, ClockProvider third, StoreProvider first, AppGraph.ProfileRepositoryProvider repository3, AppGraph.ReferralProvider repository, AppGraph.NavigationProvider navigation, AppGraph.SettingsProvider repository2) {
        this.sessionProvider = fifth;
        this.preferencesProvider = fourth;
        this.apiProvider = second;
        this.clockProvider = third;
        this.dispatcherProvider = first;
        this.profileRepositoryProvider = repository3;
        this.referralProvider = repository;
        this.navigationProvider = navigation;
        this.settingsProvider = repository2;
    }
}
