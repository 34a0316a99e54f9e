package ir.cyvimex.search.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import utils.dpToPx

/** Written (it stands nowhere): the map list's spacing: 8dp around each room card. */
class MapListDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(8.dpToPx, 8.dpToPx, 8.dpToPx, 8.dpToPx)
    }
}
