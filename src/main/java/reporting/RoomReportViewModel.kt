package reporting

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgs
import app.common.result.Result
import app.common.result.toMessage
import app.di3.AppComponent
import app.hosting.remote.HostRoomRepository
import factory.ReportViewModelDelegateFactory
import ir.cyvimex.remote.model.room.detail.RoomReport
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import model.ReportResponse

/**
 * Written (it stands nowhere): the room report dialog's view model, its state, its arguments and
 * the factories that its dialog chains. [send] posts the report's text for [roomId]; the state
 * carries the call's progress and, once each, its failure's message or its answer.
 */
class RoomReportViewModel(private val repository: HostRoomRepository, val roomId: Long) : ViewModel() {
    val state = MutableStateFlow(RoomReportState())

    fun send(description: String) {
        if (state.value.loading) return
        state.value = RoomReportState(loading = true)
        viewModelScope.launch {
            state.value = when (val result = repository.api.reportRoom(RoomReport.Request(roomId, description))) {
                is Result.Success -> RoomReportState(onSuccess = ReportEvent(ReportResponse(roomId)))
                is Result.Failure -> RoomReportState(onFailure = ReportEvent(result.error.toMessage()))
            }
        }
    }

    interface Factory {
        fun build(roomId: Long): RoomReportViewModel
    }
}

data class RoomReportState(
    val loading: Boolean = false,
    val onFailure: ReportEvent<String>? = null,
    val onSuccess: ReportEvent<ReportResponse>? = null,
)

/** A value that is handed to the first [run] only. */
class ReportEvent<T>(private val value: T) {
    private var handled = false

    fun run(handler: (T) -> Unit) {
        if (!handled) {
            handled = true
            handler(value)
        }
    }
}

class RoomReportViewModelFactoryImpl(private val delegate: ReportViewModelDelegateFactory) : RoomReportViewModel.Factory {
    override fun build(roomId: Long): RoomReportViewModel = delegate.get(roomId)
}

/** The app's repository, from [component]. */
class ReportDependencyProvider(private val component: AppComponent) : Provider<HostRoomRepository> {
    override fun get(): HostRoomRepository = component.getEventTracker()
}

/** The dialog's argument: the reported room's id. */
data class RoomReportDialogArgs(val roomId: Long) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putLong("roomId", roomId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RoomReportDialogArgs {
            bundle.classLoader = RoomReportDialogArgs::class.java.classLoader
            require(bundle.containsKey("roomId")) { "Required argument \"roomId\" is missing and does not have an android:defaultValue" }
            return RoomReportDialogArgs(bundle.getLong("roomId"))
        }
    }
}
