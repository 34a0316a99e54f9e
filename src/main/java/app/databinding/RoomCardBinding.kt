/*
 * Merges the room card layout into a parent and binds its cover image, name and room id views,
 * with the parent serving as the binding's root.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.R

/** View binding of res/layout/room_card.xml (a merge into app/ui/rows/RoomCardView). */
class RoomCardBinding(
    private val parent: ViewGroup,
    val coverImageView: ImageView,
    val nameView: TextView,
    val roomIdView: TextView,
) : ViewBinding {
    override fun getRoot(): View = parent

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): RoomCardBinding {
            // The views join the parent here, so the lookups below can find them. An id that is
            // missing from the layout makes requireViewById throw instead of returning null.
            inflater.inflate(R.layout.room_card, parent, true)
            return RoomCardBinding(
                parent,
                parent.requireViewById(R.id.coverImageView),
                parent.requireViewById(R.id.nameView),
                parent.requireViewById(R.id.roomIdView),
            )
        }
    }
}
