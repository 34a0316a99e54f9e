package app.core.instanting.di

import app.di3.AppComponent
import app.hosting.remote.HostRoomRepository

/** Written (it stands nowhere): what the instant booking screens take from the app component. */
class AppDependencies(private val appComponent: AppComponent) {
    fun hostRoomRepository(): HostRoomRepository = appComponent.getEventTracker()
}
