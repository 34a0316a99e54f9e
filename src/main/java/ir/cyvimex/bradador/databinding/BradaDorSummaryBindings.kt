package ir.cyvimex.bradador.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import ir.cyvimex.app.R

/** Written (generated code a build would make): the binding of `fragment_room_registration_summary`. */
class BradaDorAppBarBinding(val appBar: AppBarLayout, val toolbar: MaterialToolbar) : ViewBinding {
    override fun getRoot(): View = appBar

    companion object {
        fun bind(view: View) = BradaDorAppBarBinding(view as AppBarLayout, view.requireViewById(R.id.toolbar))
    }
}

/** Written (generated code a build would make): the binding of `room_registration_summary_body`. */
class BradaDorSummaryBodyBinding(val epoxyRecyclerView: EpoxyRecyclerView) : ViewBinding {
    override fun getRoot(): View = epoxyRecyclerView

    companion object {
        fun bind(view: View) = BradaDorSummaryBodyBinding(view as EpoxyRecyclerView)
    }
}
