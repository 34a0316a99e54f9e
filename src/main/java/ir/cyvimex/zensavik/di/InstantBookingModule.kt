package ir.cyvimex.zensavik.di

import app.di3.AppComponent
import app.hosting.remote.HostRoomRepository

/** Written (it stands nowhere): what the instant ranges screen takes from the app component. */
class InstantBookingModule(private val appComponent: AppComponent) {
    fun repository(): HostRoomRepository = appComponent.getEventTracker()
}
