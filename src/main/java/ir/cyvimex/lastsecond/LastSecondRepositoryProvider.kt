package ir.cyvimex.lastsecond

import app.hosting.remote.HostRoomRepository

/** Written (it stands nowhere): the adjust-last-second screen's repository. */
class LastSecondRepositoryProvider(private val service: dagger.internal.Provider<HostRoomRepository>) : dagger.internal.Provider<AdjustLastSecondRepository> {
    override fun get(): AdjustLastSecondRepository = AdjustLastSecondRepository(service.get())
}
