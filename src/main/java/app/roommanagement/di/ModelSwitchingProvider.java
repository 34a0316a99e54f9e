/*
 * Routes get() to one of three AppComponent accessors by kind, so one class can serve as several
 * Dagger providers: 0 gives the session store, 1 the network store, and any other value the
 * navigator.
 */
package app.roommanagement.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.di3.AppComponent;
import app.network.UserInfoProvider;

public final class ModelSwitchingProvider implements Provider {
    public final int kind;
    public final AppComponent source;

    public ModelSwitchingProvider(AppComponent appComponent, int kind) {
        this.kind = kind;
        this.source = appComponent;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return this.source.getSessionStore();
            case 1:
                return this.source.getNetworkStore();
            default:
                {
                    UserInfoProvider userInfoProvider = this.source.getNavigator();
                    // Only this branch checks for null and throws if the component returned one;
                    // kinds 0 and 1 pass their result through unchecked.
                    Preconditions.checkNotNullFromComponent(userInfoProvider);
                    return userInfoProvider;
                }
        }
    }
}
