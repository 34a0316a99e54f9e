package app.mapper;

import app.common.result.AppOptions;
import app.inject.AppModule;
import app.inject.Factory;
import app.network.UserInfoProvider;
import app.provision.TypedProvider;

/**
 * Builds a new PaymentMapper on each call from the module instance and the current
 * UserInfoProvider.
 */
public final class DateRoomsFactory implements Factory {
    public final AppModule module;
    public final TypedProvider<UserInfoProvider> dateProvider;

    public DateRoomsFactory(AppModule appModule, TypedProvider<UserInfoProvider> dateProvider) {
        this.module = appModule;
        this.dateProvider = dateProvider;
    }

    @Override
    public final Object get() {
        // Throws if the module instance is not an AppOptions.
        AppOptions appOptions = (AppOptions) module.instance;
        UserInfoProvider userInfoProvider = dateProvider.get();
        return new PaymentMapper(appOptions, userInfoProvider);
    }
}
