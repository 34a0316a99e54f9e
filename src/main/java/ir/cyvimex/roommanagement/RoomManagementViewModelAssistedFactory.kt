package ir.cyvimex.roommanagement

import app.calendar2.RoomManagementSavedArg
import app.repository2.RoomRepository
import app.repository2.SessionStore
import app.session.SessionDeps

/**
 * Builds the room management view model for the screen's saved argument. Both providers are
 * asked again on every create: providerA yields the room repository, providerB the session store.
 */
class RoomManagementViewModelAssistedFactory(
    private val deps: SessionDeps,
) : RoomManagementViewModel.Factory {

    override fun create(args: RoomManagementSavedArg): RoomManagementViewModel =
        RoomManagementViewModel(
            deps.providerA.get() as RoomRepository,
            args,
            deps.providerB.get() as SessionStore,
        )
}
