package core.app.discounting.di

import app.di3.AppComponent
import app.hosting.remote.HostRoomRepository

/** Written (it stands nowhere): the discount screens' component over the app's: the room repository. */
class DiscountingComponent(val appComponent: AppComponent) {
    fun hostRoomRepository(): HostRoomRepository = appComponent.getEventTracker()
}
