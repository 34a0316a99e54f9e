/*
 * bind casts the given view itself to FragmentContainerView, which is then both root and
 * container. Any other view type throws ClassCastException.
 */
package ir.cyvimex.booking.databinding

import android.view.View
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/fragment_booking.xml: the child graph's container. */
class BookingCheckWrapperBinding(
    val fragmentContainer: FragmentContainerView,
) : ViewBinding {
    override fun getRoot(): View = fragmentContainer

    companion object {
        fun bind(view: View) = BookingCheckWrapperBinding(view as FragmentContainerView)
    }
}
