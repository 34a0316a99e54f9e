/*
 * Builds the dashboard ViewModel by casting the indicator list's items to a ProviderFactory and
 * taking its room-management repository; a different items type throws ClassCastException.
 */
package ir.cyvimex.dashboard;

import app.resid.ProviderFactory;
import session.IndicatorList;

public final class DashboardFactory implements DashboardViewModel.DashboardViewModelFactory {
    public final IndicatorList component;

    public DashboardFactory(IndicatorList indicatorList) {
        this.component = indicatorList;
    }

    @Override
    public final DashboardViewModel create() {
        return new DashboardViewModel(((ProviderFactory) this.component.items).source.roomManagementRepository());
    }
}
