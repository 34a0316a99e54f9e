package ir.cyvimex.roomdetail.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView

/** View binding of res/layout/room_detail_body.xml: the older room detail's sheets' list, its root. */
class RoomDetailBodyBinding(val eivState: EpoxyRecyclerView) : ViewBinding {
    /** The list under the name that the description dialog's version gives it. */
    val recyclerView: EpoxyRecyclerView get() = eivState

    override fun getRoot(): EpoxyRecyclerView = eivState

    companion object {
        fun bind(view: View): RoomDetailBodyBinding = RoomDetailBodyBinding(view as EpoxyRecyclerView)
    }
}
