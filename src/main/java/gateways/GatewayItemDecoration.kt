package gateways

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import utils.dp

/** Written (it stands nowhere): the gap around each cell of the gateway grid (`GatewaySelectorView`). */
class GatewayItemDecoration(private val gap: Int = 4.dp) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(gap, gap, gap, gap)
    }
}
