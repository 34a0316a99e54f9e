package ir.cyvimex.new_room_registration

import app.bradador.RoomRegistrationProvider
import app.deeplink.Args

/**
 * The registration screen's view model factory: hands the navigation arguments to [RoomRegistrationProvider].
 */
class NewRoomRegistrationHolder(private val delegateFactory: RoomRegistrationProvider) : NewRoomRegistrationViewModel.ViewModelFactory {
    override fun create(args: Args): NewRoomRegistrationViewModel = delegateFactory.get(args)
}
