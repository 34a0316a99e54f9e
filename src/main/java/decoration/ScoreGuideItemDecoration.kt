package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Written (it stands nowhere): the score guide's spacing: each row is inset from the sides, and a
 * section's title (an even position) stands apart from the section before it.
 */
class ScoreGuideItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val density = view.resources.displayMetrics.density
        val side = (16 * density).toInt()
        val position = parent.getChildAdapterPosition(view)
        val top = if (position > 0 && position % 2 == 0) (24 * density).toInt() else (8 * density).toInt()
        outRect.set(side, top, side, 0)
    }
}
