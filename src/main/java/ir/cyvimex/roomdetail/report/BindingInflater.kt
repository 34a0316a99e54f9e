/*
 * Binds an already inflated report layout by looking up the deny button, submit button and content
 * field by ID. Every lookup, including two title text views that are only checked for presence,
 * throws NullPointerException with the missing resource name when the view is absent. The root
 * view must be a ConstraintLayout.
 */
package ir.cyvimex.roomdetail.report

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import ir.cyvimex.app.R
import ir.cyvimex.roomdetail.databinding.RoomDetailReportFragmentBinding
import ir.cyvimex.widget.OtgButton
import ir.cyvimex.widget.OtgEditText

internal object BindingInflater : (View) -> RoomDetailReportFragmentBinding {
    override fun invoke(view: View): RoomDetailReportFragmentBinding {
        val btnDeny = ViewBindings.findChildViewById<OtgButton>(view, R.id.btn_deny)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.btn_deny)}"
            )
        val btnSubmit = ViewBindings.findChildViewById<OtgButton>(view, R.id.btn_submit)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.btn_submit)}"
            )
        val edtContent = ViewBindings.findChildViewById<OtgEditText>(view, R.id.edt_content)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.edt_content)}"
            )
        // The title views aren't kept; this only verifies the layout contains them.
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_title)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.tv_title)}"
            )
        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_title_guide)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(R.id.tv_title_guide)}"
            )
        // Throws ClassCastException when the root isn't a ConstraintLayout.
        view as ConstraintLayout
        // The binding holds only the three views the dialog reads, in this constructor order.
        return RoomDetailReportFragmentBinding(
            btnDeny,
            btnSubmit,
            edtContent
        )
    }
}
