package ir.cyvimex.lastsecond

import app.hosting.remote.HostRoomRepository
import app.di3.AppComponent

/** Written (it stands nowhere): the app's host room repository, which holds the last-second calls. */
class LastSecondServiceProvider(private val client: dagger.internal.Provider<AppComponent>) : dagger.internal.Provider<HostRoomRepository> {
    override fun get(): HostRoomRepository = client.get().getEventTracker()
}
