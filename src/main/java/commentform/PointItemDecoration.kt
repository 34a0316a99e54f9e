package commentform

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Written (it stands nowhere): a small gap below each of the comment form's points. */
class PointItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = (4 * view.resources.displayMetrics.density).toInt()
    }
}
