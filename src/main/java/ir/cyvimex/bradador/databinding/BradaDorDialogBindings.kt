package ir.cyvimex.bradador.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView

/**
 * Written (the binding that a build makes from `layout/room_registration_epoxy_body`), as the
 * registration's cancellation method dialog binds it; its app bar (`room_registration_app_bar`) is
 * bound by [BradaDorAppBarBinding].
 */
class BradaDorEpoxyBodyBinding(private val rootView: EpoxyRecyclerView, val recycler: EpoxyRecyclerView) : ViewBinding {
    override fun getRoot(): EpoxyRecyclerView = rootView

    companion object {
        fun bind(view: View): BradaDorEpoxyBodyBinding =
            BradaDorEpoxyBodyBinding(view as EpoxyRecyclerView, view)
    }
}
