package ir.cyvimex.bookingnumber

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import ir.cyvimex.app.R

/**
 * A booking's number in its detail (BookingNumberViewModel): a title line (BookingHeaderTextProvider)
 * and the booking's code (BookingFooterTextProvider). The model sets the values, then g() shows them.
 */
class BookingNumberView(context: Context) : LinearLayout(context) {
    var bookingCode: String? = null
    var roomId: Long = 0

    private val headerText: TextView by lazy { BookingHeaderTextProvider(this).invoke() as TextView }
    private val footerText: TextView by lazy { BookingFooterTextProvider(this).invoke() as TextView }

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.booking_number_view, this, true)
    }

    fun g() {
        headerText.setText(R.string.booking_number_title)
        footerText.text = bookingCode
    }
}
