package app.cydanex

import android.view.View
import com.airbnb.epoxy.OnModelClickListener
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import app.model.HostRoom as HostRoomEntity
import ir.cyvimex.hosting.cydanex.CydaNexDialog
import scheduling.Rescheduler
import ui.epoxy.models.SimpleItemView as SimpleItemViewHolder
import ui.epoxy.models.SimpleItemViewModel

/**
 * owner's type depends on the role: CydaNexDialog for clicks, Rescheduler for execute; a
 * mismatch throws ClassCastException.
 */
class RoomPickerHandler(val owner: Any) : OnModelClickListener<SimpleItemViewModel, SimpleItemViewHolder>, SynchronizationGuard.CriticalSection<Any?> {
    override fun onClick(
        model: SimpleItemViewModel,
        parentView: SimpleItemViewHolder?,
        clickedView: View,
        position: Int,
    ) {
        val model =
            model as SimpleItemViewModel
        val parentView =
            parentView as SimpleItemViewHolder

        // Each clicked model must carry a HostRoomEntity; the room filters the list (the list's
        // selectBooking; its selectRoom accepts a request) before the dialog closes.
        val it =
            model.uniqueObject as HostRoomEntity
        run {
            val host = owner as CydaNexDialog
            host.viewModel.selectBooking(it.id)
            host.dismiss()
        }
    }

    // Schedules every stored item again
    override fun execute(): Any? {
        val host = owner as Rescheduler
        for (i in host.store.loadActiveContexts()) {
            host.scheduler.schedule(i, 1)
        }
        return null
    }
}
