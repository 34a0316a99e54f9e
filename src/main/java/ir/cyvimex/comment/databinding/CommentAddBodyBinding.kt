/*
 * Holds the comment form body's views: bind looks up each one under the framed root by ID and
 * passes them to the constructor in parameter order, so a returned binding has every view. A
 * missing ID fails bind at once rather than at first use.
 */
package ir.cyvimex.comment.databinding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.google.android.material.button.MaterialButtonToggleGroup
import ir.cyvimex.app.R
import ir.cyvimex.widget.OtgButton
import ir.cyvimex.widget.placeholder.PlaceholderView

/** The comment form's body (layout comment_add_body), as AddCommentFragment binds it. */
class CommentAddBodyBinding(
    private val root: FrameLayout,
    val scrollContainer: NestedScrollView,
    val tvTitle: TextView,
    val tvPrice: TextView,
    val tvReserveDate: TextView,
    val tvRateTitle1: TextView,
    val tvRateTitle2: TextView,
    val tvRateTitle3: TextView,
    val tvRateTitle4: TextView,
    val tvRateTitle5: TextView,
    val tvRateTitle6: TextView,
    val toggleGroup: MaterialButtonToggleGroup,
    val etPositive: EditText,
    val btnAddPositive: Button,
    val rvPositive: EpoxyRecyclerView,
    val etNegative: EditText,
    val btnAddNegative: Button,
    val rvNegative: EpoxyRecyclerView,
    val btnSubmit: OtgButton,
    val progressbar: ProgressBar,
    val placeHolder: PlaceholderView,
) : ViewBinding {
    /**
     * Narrows the root to FrameLayout, so callers get the concrete type without a cast.
     */
    override fun getRoot(): FrameLayout = root

    companion object {
        /**
         * JvmStatic lets Java call bind on the class. Each requireViewById infers its view type
         * from the parameter it fills; a missing ID throws IllegalArgumentException, and a view of
         * another type fails the cast.
         */
        @JvmStatic
        fun bind(view: View): CommentAddBodyBinding = CommentAddBodyBinding(
            view as FrameLayout,
            view.requireViewById(R.id.scroll_container),
            view.requireViewById(R.id.tv_title),
            view.requireViewById(R.id.tv_price),
            view.requireViewById(R.id.tv_reserve_date),
            view.requireViewById(R.id.tv_rate_title1),
            view.requireViewById(R.id.tv_rate_title2),
            view.requireViewById(R.id.tv_rate_title3),
            view.requireViewById(R.id.tv_rate_title4),
            view.requireViewById(R.id.tv_rate_title5),
            view.requireViewById(R.id.tv_rate_title6),
            view.requireViewById(R.id.toggle_group),
            view.requireViewById(R.id.et_positive),
            view.requireViewById(R.id.btn_add_positive),
            view.requireViewById(R.id.rv_positive),
            view.requireViewById(R.id.et_negative),
            view.requireViewById(R.id.btn_add_negative),
            view.requireViewById(R.id.rv_negative),
            view.requireViewById(R.id.btn_submit),
            view.requireViewById(R.id.progressbar),
            view.requireViewById(R.id.place_holder),
        )
    }
}
