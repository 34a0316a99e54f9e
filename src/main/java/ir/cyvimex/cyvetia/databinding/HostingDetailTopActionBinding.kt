package ir.cyvimex.cyvetia.databinding

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import ir.cyvimex.app.R
import ir.cyvimex.widget.booking.BookingStatusView

/** View binding of res/layout/hosting_detail_top_action.xml: the request's status chip in the detail's toolbar. */
class HostingDetailTopActionBinding(private val status: BookingStatusView) : ViewBinding {
    override fun getRoot(): BookingStatusView = status

    companion object {
        fun inflate(inflater: LayoutInflater) =
            HostingDetailTopActionBinding(inflater.inflate(R.layout.hosting_detail_top_action, null, false) as BookingStatusView)
    }
}
