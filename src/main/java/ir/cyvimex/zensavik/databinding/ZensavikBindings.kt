package ir.cyvimex.zensavik.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import ir.cyvimex.app.R
import ir.cyvimex.calendar.CalendarView
import ir.cyvimex.widget.OtgButton
import ir.cyvimex.widget.OtgRecyclerView
import ir.cyvimex.widget.bookingdetail.BookingMessageView
import ir.cyvimex.widget.toolbar.Toolbar

/** Written (generated code in a real build): `layout/zensavik_app_bar`. */
class ZensavikAppBarBinding(@JvmField val appBar: AppBarLayout, @JvmField val toolbar: Toolbar) : ViewBinding {
    override fun getRoot(): View = appBar

    companion object {
        @JvmStatic
        fun bind(view: View): ZensavikAppBarBinding =
            ZensavikAppBarBinding(view as AppBarLayout, view.findViewById(R.id.toolbar)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar)))
    }
}

/** Written (generated code in a real build): `layout/zensavik_fragment`. */
class ZensavikFragmentBinding(
    private val rootView: ConstraintLayout,
    @JvmField val calendarView: CalendarView,
    @JvmField val messageView: BookingMessageView,
    @JvmField val rvInstants: OtgRecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}

/** Written (generated code in a real build): `layout/zensavik_action`, a single button. */
class ZensavikActionBinding(private val rootView: OtgButton, @JvmField val btnSubmit: OtgButton) : ViewBinding {
    override fun getRoot(): View = rootView
}

/** Written (generated code in a real build): `layout/zensavik_top_action_pink`, a single button. */
class ZensavikTopActionPinkBinding(private val rootView: OtgButton, @JvmField val action: OtgButton) : ViewBinding {
    override fun getRoot(): View = rootView
}
