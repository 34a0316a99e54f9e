/*
 * Binds a scroll root that holds two Epoxy lists, looked up by the ids rv_main and rv_gallery.
 */
package ir.cyvimex.bradador.databinding

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import ir.cyvimex.app.R

/** Written (generated code a build would make): the binding of `room_registration_media_body`. */
class BradaDorMediaBodyBinding(
    private val rootView: NestedScrollView,
    val rvMain: EpoxyRecyclerView,
    val rvGallery: EpoxyRecyclerView,
) : ViewBinding {
    override fun getRoot(): NestedScrollView = rootView

    companion object {
        /**
         * The passed view must itself be the NestedScrollView root, or the cast throws;
         * requireViewById throws instead of returning null when an id is missing.
         */
        fun bind(view: View) = BradaDorMediaBodyBinding(
            view as NestedScrollView, view.requireViewById(R.id.rv_main), view.requireViewById(R.id.rv_gallery),
        )
    }
}
