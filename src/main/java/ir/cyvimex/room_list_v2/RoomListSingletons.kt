package ir.cyvimex.room_list_v2

import app.repository2.AccountRepository
import app.repository2.RoomRepository
import app.repository2.SessionStore
import search.result.FactoryDeps

/**
 * The host room list's view model factory, from FactoryDeps' three providers: the room repository,
 * the session store and the account repository, in that order.
 */
class RoomListSingletons(private val deps: FactoryDeps) : RoomListV2ViewModel.Factory {
    override fun create(statusFilter: String?): RoomListV2ViewModel = RoomListV2ViewModel(
        deps.providerA.get() as RoomRepository,
        deps.providerB.get() as SessionStore,
        deps.providerC.get() as AccountRepository,
        statusFilter,
    )
}
