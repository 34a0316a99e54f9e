package app.common.lastsecond

import app.hosting.remote.HostRoomRepository

/** Written (it stands nowhere): the list's repository on the app's host room repository. */
class RepositoryProvider(private val hostRoomRepository: dagger.internal.Provider<HostRoomRepository>) : dagger.internal.Provider<LastSecondRepository> {
    override fun get(): LastSecondRepository = LastSecondRepository(hostRoomRepository.get())
}
