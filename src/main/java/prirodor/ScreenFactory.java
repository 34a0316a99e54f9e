/*
 * Builds a BookingPreviewViewModel for the given arguments. It takes one value from each provider
 * in ComponentDependencies and passes them, with args, to the constructor. Each create call asks
 * every provider again, so whether instances are shared is up to those providers.
 */
package prirodor;

import app.analytics.AnalyticsTracker;
import app.booking3.BookingPreviewArg;
import app.holder4.FifthHolder;
import app.holder4.FirstHolder;
import app.holder4.FourthHolder;
import app.holder4.SecondHolder;
import app.holder4.ThirdHolder;
import app.network.UserInfoProvider;
import app.repository.AppPreferencesStore;
import app.repository2.ListingRepository2;

public final class ScreenFactory implements BookingPreviewViewModel.Factory {
    public final ComponentDependencies dependencies;
    public ScreenFactory(ComponentDependencies dependencies) {
        this.dependencies = dependencies;
    }
    @Override
    public final BookingPreviewViewModel create(BookingPreviewArg args) {
        ComponentDependencies deps = this.dependencies;
        // Field names do not describe what is read. sessionProvider yields a FifthHolder,
        // referralProvider an AnalyticsTracker and settingsProvider a ListingRepository2. Each
        // cast throws ClassCastException if a provider returns another type.
        FifthHolder fifthHolder = (FifthHolder) deps.sessionProvider.get();
        FourthHolder fourthHolder = (FourthHolder) deps.preferencesProvider.get();
        SecondHolder secondHolder = (SecondHolder) deps.apiProvider.get();
        ThirdHolder thirdHolder = (ThirdHolder) deps.clockProvider.get();
        FirstHolder firstHolder = (FirstHolder) deps.dispatcherProvider.get();
        UserInfoProvider userRepository = (UserInfoProvider) deps.profileRepositoryProvider.get();
        AnalyticsTracker analytics = (AnalyticsTracker) deps.referralProvider.get();
        // Unlike the others, this value comes from the provider's component, not from a get call.
        AppPreferencesStore settings = deps.navigationProvider.component.getAppPreferencesStore();
        ListingRepository2 repository = (ListingRepository2) deps.settingsProvider.get();
        // Arguments are positional, so their order must match the constructor's parameter order
        // exactly.
        return new BookingPreviewViewModel(
                fifthHolder,
                fourthHolder,
                secondHolder,
                thirdHolder,
                firstHolder,
                userRepository,
                analytics,
                settings,
                repository,
                args
        );
    }
}
