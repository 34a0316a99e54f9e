package ir.cyvimex.room_list_v2

import search.result.FactoryDeps

/**
 * The room list's module: the providers (room repository, session store, tracker) from which its
 * view models are built.
 */
class RoomListV2Module(val deps: FactoryDeps)
