package databinding

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import ir.cyvimex.app.R
import ir.cyvimex.widget.OtgButton
import ir.cyvimex.widget.OtgEditText

/**
 * Written (the bindings that a build makes from `layout/room_registration_progress_app_bar`,
 * `room_registration_action` and `room_registration_pricing_body`), as the room registration's
 * pricing step (`ir/cyvimex/bradador/pricing/RoomPricingFragment`) binds them.
 */
class RoomRegistrationProgressAppBarBinding(
    private val rootView: AppBarLayout,
    val appBar: AppBarLayout,
    val progressBar: ProgressBar,
    val toolbar: MaterialToolbar,
) : ViewBinding {
    override fun getRoot(): AppBarLayout = rootView

    /** The names the registration's other steps give [progressBar]. */
    val progressView: ProgressBar get() = progressBar
    val stepProgress: ProgressBar get() = progressBar

    companion object {
        fun bind(view: View): RoomRegistrationProgressAppBarBinding = RoomRegistrationProgressAppBarBinding(
            view as AppBarLayout, view, view.requireViewById<ProgressBar>(R.id.progress_bar), view.requireViewById<MaterialToolbar>(R.id.toolbar),
        )
    }
}

class RoomRegistrationActionBinding(private val rootView: View, val btnContinue: OtgButton) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The names the registration's other steps give [btnContinue]. */
    val actionButton: OtgButton get() = btnContinue
    val btnAction: OtgButton get() = btnContinue

    companion object {
        fun bind(view: View): RoomRegistrationActionBinding =
            RoomRegistrationActionBinding(view, view.requireViewById<OtgButton>(R.id.btn_continue))
    }
}

/** The six prices' fields, each with the line that spells its price out. */
class RoomRegistrationPricingBodyBinding(
    private val rootView: NestedScrollView,
    val etBasePrice: OtgEditText,
    val etExtraPersonPrice: OtgEditText,
    val etHolidayPrice: OtgEditText,
    val etNowruzPrice: OtgEditText,
    val etSummerPrice: OtgEditText,
    val etWeekendPrice: OtgEditText,
    val tvBasePrice: TextView,
    val tvExtraPersonPrice: TextView,
    val tvHolidayPrice: TextView,
    val tvNowruzPrice: TextView,
    val tvSummerPrice: TextView,
    val tvWeekendPrice: TextView,
) : ViewBinding {
    override fun getRoot(): NestedScrollView = rootView
}
