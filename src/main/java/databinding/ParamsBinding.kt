package databinding

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView

/** The views of res/layout/partial_booking_params.xml that booking2/BookingParamsView updates. */
class ParamsBinding(
    val calendarIcon: ImageView,
    val arrowIcon: ImageView,
    val guestsIcon: ImageView,
    val checkInText: AppCompatTextView,
    val checkOutText: AppCompatTextView,
    val personsText: AppCompatTextView,
    val personsLabel: AppCompatTextView,
)
