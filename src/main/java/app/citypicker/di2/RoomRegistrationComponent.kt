package app.citypicker.di2

import Ga.NewRoomRegistrationRepositoryImpl
import ui.state.StateHolder

/**
 * What the room registration steps take from their module: a new registration repository and a
 * new step use case (the repository in a [StateHolder]) on each call.
 */
interface RoomRegistrationComponent {
    fun buildRemoteService(): NewRoomRegistrationRepositoryImpl
    fun buildUseCase(): StateHolder
}
