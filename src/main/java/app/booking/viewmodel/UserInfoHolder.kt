package app.booking.viewmodel

import app.di3.AppComponent
import app.network.UserInfoProvider
import dagger.internal.Provider

/**
 * The app component's user info for the booking check's Session (SessionFactory reads it as
 * providerB; the booking check fragment makes it as injection.DependencyProvider).
 */
class UserInfoHolder(private val component: AppComponent) : Provider<UserInfoProvider> {
    override fun get(): UserInfoProvider = component.getNavigator()
}
