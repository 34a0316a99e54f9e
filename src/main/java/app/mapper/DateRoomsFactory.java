/*
 * Dagger factory that builds a new PaymentMapper on each get() from the app options held by module
 * and the user info from dateProvider.
 */
package app.mapper;

import app.common.result.AppOptions;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import app.network.UserInfoProvider;

public final class DateRoomsFactory implements Factory {
    public final InstanceFactory module;
    public final Provider<UserInfoProvider> dateProvider;

    public DateRoomsFactory(InstanceFactory appModule, Provider<UserInfoProvider> dateProvider) {
        this.module = appModule;
        this.dateProvider = dateProvider;
    }

    @Override
    public final Object get() {
        // module must hold an AppOptions, or this cast throws ClassCastException.
        AppOptions appOptions = (AppOptions) module.get();
        UserInfoProvider userInfoProvider = dateProvider.get();
        return new PaymentMapper(appOptions, userInfoProvider);
    }
}
