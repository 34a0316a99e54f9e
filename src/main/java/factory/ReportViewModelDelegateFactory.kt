package factory

import app.hosting.remote.HostRoomRepository
import javax.inject.Provider
import reporting.RoomReportViewModel

/** Written (it stands nowhere): makes the report dialog's view model for a room, over the repository that [repository] gives. */
class ReportViewModelDelegateFactory(private val repository: Provider<HostRoomRepository>) {
    fun get(roomId: Long): RoomReportViewModel = RoomReportViewModel(repository.get(), roomId)
}
