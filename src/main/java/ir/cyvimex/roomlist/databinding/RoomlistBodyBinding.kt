package ir.cyvimex.roomlist.databinding

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ir.cyvimex.widget.OtgRecyclerView

/** View binding of res/layout/roomlist_body.xml: the rooms' list in its pull-to-refresh layout. */
class RoomlistBodyBinding(
    val recyclerView: OtgRecyclerView,
    val refreshLayout: SwipeRefreshLayout,
)
