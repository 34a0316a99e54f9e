package app.common.lastsecond.di

import app.di3.AppComponent
import app.hosting.remote.HostRoomRepository

/** Written (it stands nowhere): the app component's host room repository for the last-second list. */
class AppComponentProvider(private val appComponent: AppComponent) : dagger.internal.Provider<HostRoomRepository> {
    override fun get(): HostRoomRepository = appComponent.getEventTracker()
}
