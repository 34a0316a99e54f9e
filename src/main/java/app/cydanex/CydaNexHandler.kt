package app.cydanex

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import ir.cyvimex.domain.entity.HostRoomEntity
import ir.cyvimex.hosting.cydanex.CydaNexDialog
import scheduling.Rescheduler
import sync.Guard
import ui.epoxy.models.SimpleItemViewHolder
import ui.epoxy.models.SimpleItemViewModel

/**
 * owner's type depends on the role: CydaNexDialog for clicks, Rescheduler for execute; a
 * mismatch throws ClassCastException.
 */
class CydaNexHandler(val owner: Any) : OnModelClickListener<EpoxyModel<*>, Any>, Guard.Executable {
    override fun onClick(
        model: EpoxyModel<*>,
        parentView: Any?,
        clickedView: View,
        position: Int,
    ) {
        val model =
            model as SimpleItemViewModel
        val parentView =
            parentView as SimpleItemViewHolder

        // Each clicked model must carry a HostRoomEntity; the room is selected before the dialog
        // closes.
        val it =
            model.uniqueObject as HostRoomEntity
        run {
            val host = owner as CydaNexDialog
            host.viewModel.selectRoom(it.id)
            host.dismiss()
        }
    }

    // Schedules every stored item again
    override fun execute(): Any? {
        val host = owner as Rescheduler
        for (i in host.store.loadAll()) {
            host.scheduler.schedule(i, 1)
        }
        return null
    }
}
