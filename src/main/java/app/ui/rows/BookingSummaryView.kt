/*
 * Shows a booking's summary card. Each public property stores its value and immediately writes a
 * formatted version into the matching view of the inflated layout, so properties can be set in any
 * order and reassigned later. Missing amounts, person count, booking id and dates show as "-",
 * while a null reference id clears its text. Amounts go through formatAmount, and dates go through
 * JalaliDate and are joined as year/month/day.
 */
package app.ui.rows

import android.content.Context
import android.text.SpannedString
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import app.R
import app.databinding.BookingSummaryBinding
import app.di.FormatUtils
import app.init.DateFormatting
import app.util.date.JalaliDate
import app.util.date.TimestampDate
import java.util.Date

class BookingSummaryView(
    context: Context,
) : ConstraintLayout(context, null, 0) {

    /**
     * Inflated with this view as its parent, so the layout's children are added to this
     * ConstraintLayout instead of being wrapped in another root.
     */
    private val binding = BookingSummaryBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    var name: CharSequence? = null
        set(value) {
            field = value
            binding.nameView.text = value
        }

    /**
     * All three amount setters share formatAmount, so a null amount shows a bold "-" rather than
     * an empty view.
     */
    var firstAmount: Double? = null
        set(value) {
            field = value
            binding.firstAmountView.text = formatAmount(value)
        }

    var firstLabel: CharSequence? = null
        set(value) {
            field = value
            binding.firstLabelView.text = value
        }

    var secondAmount: Double? = null
        set(value) {
            field = value
            binding.secondAmountView.text = formatAmount(value)
        }

    var secondLabel: CharSequence? = null
        set(value) {
            field = value
            binding.secondLabelView.text = value
        }

    var thirdAmount: Double? = null
        set(value) {
            field = value
            binding.thirdAmountView.text = formatAmount(value)
        }

    var thirdLabel: CharSequence? = null
        set(value) {
            field = value
            binding.thirdLabelView.text = value
        }

    /**
     * The localized count, or "-" when null, is inserted into R.string.person_count_format; zero
     * is formatted like any other count.
     */
    var personCount: Int? = null
        set(value) {
            field = value
            binding.personCountView.text = resources.getString(
                R.string.person_count_format,
                value?.let {
                    FormatUtils.formatLocalized(it)
                }
                    ?: "-"
            )
        }

    var bookingId: Long? = null
        set(value) {
            field = value
            binding.bookingIdView.text = resources.getString(
                R.string.booking_id_format,
                value?.let {
                    FormatUtils.formatLocalized(it)
                }
                    ?: "-"
            )
        }

    /**
     * Unlike the other fields, null leaves this view empty instead of putting "-" inside the
     * format string.
     */
    var referenceId: String? = null
        set(value) {
            field = value
            binding.referenceIdView.text = value?.let {
                resources.getString(
                    R.string.room_reference_id_format,
                    FormatUtils.localizeDigits(it)
                )
            }
        }

    var fromDate: Date? = null
        set(value) {
            field = value
            // The Date is wrapped in JalaliDate, and its parts are set from the same epoch
            // milliseconds before yearText, monthText and dayText are read below.
            val jalaliDate = value?.let {
                JalaliDate(it).apply {
                    parts = TimestampDate(it.time)
                }
            }
            binding.fromDateView.text = resources.getString(
                R.string.from_date_format,
                jalaliDate?.let {
                    // Fields are passed year first with "/" between them, and the result fills
                    // R.string.from_date_format.
                    DateFormatting.formatDate(
                        it.yearText,
                        "/",
                        it.monthText,
                        "/",
                        it.dayText
                    )

                }
                    ?: "-"
            )
        }

    /**
     * Mirrors fromDate except for the target view and format string, so a change to the date
     * display must be made in both.
     */
    var toDate: Date? = null
        set(value) {
            field = value
            val jalaliDate = value?.let {
                JalaliDate(it).apply {
                    parts = TimestampDate(it.time)
                }
            }
            binding.toDateView.text = resources.getString(
                R.string.to_date_format,
                jalaliDate?.let {
                    DateFormatting.formatDate(
                        it.yearText,
                        "/",
                        it.monthText,
                        "/",
                        it.dayText
                    )
                }
                    ?: "-"
            )
        }

    // Bold amount (or "-" when missing) followed by the currency label.
    private fun formatAmount(amount: Double?): SpannedString {
        // Only the number is inside the bold span; the space and the R.string.toman text are
        // appended after it closes, so they keep normal weight. Grouping runs before
        // localizeDigits, so separators are inserted on the plain digits.
        return buildSpannedString {
            bold {
                append(
                    amount?.let {
                        FormatUtils.localizeDigits(FormatUtils.formatGrouped(it))
                    } ?: "-"
                )
            }
            append(" ")
            append(resources.getString(R.string.toman))
        }
    }
}
