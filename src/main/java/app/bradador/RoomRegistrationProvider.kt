package app.bradador

import app.deeplink.Args
import app.domain.wrapper.RepositoryHolder
import app.network.UserInfoProvider
import dagger.internal.Provider
import holder.SourceHolder
import ir.cyvimex.new_room_registration.NewRoomRegistrationViewModel

/**
 * Builds the registration screen's view model for the navigation arguments it is given, taking
 * its other arguments from the providers on every call.
 */
class RoomRegistrationProvider(
    private val attributesUseCaseProvider: Provider<*>,
    private val roomDetailUseCaseProvider: Provider<*>,
    private val userInfoProviderProvider: Provider<*>,
) {
    fun get(args: Args): NewRoomRegistrationViewModel = NewRoomRegistrationViewModel(
        attributesUseCaseProvider.get() as SourceHolder,
        roomDetailUseCaseProvider.get() as RepositoryHolder,
        userInfoProviderProvider.get() as UserInfoProvider,
        args,
    )
}
