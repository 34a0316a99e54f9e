package app.common.lastsecond.databinding

import androidx.viewbinding.ViewBinding
import ir.cyvimex.widget.OtgRecyclerView

/** Written (view binding of layout last_second_list_body): its root is the list. */
class BodyBinding(private val rootView: OtgRecyclerView, @JvmField val recyclerView: OtgRecyclerView) : ViewBinding {
    override fun getRoot(): OtgRecyclerView = rootView
}
