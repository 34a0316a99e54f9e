package listing

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.dpToPxInt

/** Written (it stands nowhere): the host room list's spacing: 16dp at the sides, 8dp between rows. */
class RoomHostDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val side = dpToPxInt(16)
        val gap = dpToPxInt(8)
        outRect.set(side, if (parent.getChildAdapterPosition(view) == 0) gap else 0, side, gap)
    }
}
