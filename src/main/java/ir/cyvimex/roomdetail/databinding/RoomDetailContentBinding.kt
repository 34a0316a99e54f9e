/*
 * Holds the older room detail screen's CoordinatorLayout root and nine views inside it, found once
 * by ID: the app bar and toolbar, an image slider with its counter and page indicator, the main
 * list, the old price, the discount badge and the action button.
 */
package ir.cyvimex.roomdetail.databinding

import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import ir.cyvimex.app.R
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/** View binding of res/layout/room_detail_content.xml: the older room detail's screen. */
class RoomDetailContentBinding(
    private val root: CoordinatorLayout,
    val appBar: AppBarLayout,
    val toolbar: MaterialToolbar,
    val rvSlider: EpoxyRecyclerView,
    val tvSliderCounter: TextView,
    val viewpagerPagerIndicator: ScrollingPagerIndicator,
    val epoxyRv: EpoxyRecyclerView,
    val tvOldPrice: TextView,
    val tvDiscountBadge: TextView,
    val btnAction: MaterialButton,
) : ViewBinding {
    override fun getRoot(): View = root

    companion object {
        /**
         * The root must be a CoordinatorLayout; requireViewById throws instead of returning null
         * when an ID is absent, and each result is cast to its parameter's type, so a layout
         * change surfaces here at bind time.
         */
        fun bind(view: View): RoomDetailContentBinding = RoomDetailContentBinding(
            view as CoordinatorLayout,
            view.requireViewById(R.id.appBar),
            view.requireViewById(R.id.toolbar),
            view.requireViewById(R.id.rvSlider),
            view.requireViewById(R.id.tvSliderCounter),
            view.requireViewById(R.id.viewpagerPagerIndicator),
            view.requireViewById(R.id.epoxyRv),
            view.requireViewById(R.id.tvOldPrice),
            view.requireViewById(R.id.tvDiscountBadge),
            view.requireViewById(R.id.btnAction),
        )
    }
}
