/*
 * Binds the booking summary's views after merging their layout into a given parent: the name, the
 * two ids, the dates, the guest count and three label and amount pairs. Because the layout merges,
 * the parent itself is the root, and every view is looked up inside it.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.R

/** View binding of res/layout/booking_summary.xml (a merge into app/ui/rows/BookingSummaryView). */
class BookingSummaryBinding(
    private val parent: ViewGroup,
    val nameView: TextView,
    val bookingIdView: TextView,
    val referenceIdView: TextView,
    val fromDateView: TextView,
    val toDateView: TextView,
    val personCountView: TextView,
    val firstLabelView: TextView,
    val firstAmountView: TextView,
    val secondLabelView: TextView,
    val secondAmountView: TextView,
    val thirdLabelView: TextView,
    val thirdAmountView: TextView,
) : ViewBinding {
    /**
     * The root is the parent that was passed in rather than an inflated view, since merged views
     * have no root of their own.
     */
    override fun getRoot(): View = parent

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): BookingSummaryBinding {
            // A merge layout needs attachToRoot set to true. This adds the views to the parent
            // before the lookups below run, and each requireViewById throws if its id is missing.
            inflater.inflate(R.layout.booking_summary, parent, true)
            return BookingSummaryBinding(
                parent,
                parent.requireViewById(R.id.nameView),
                parent.requireViewById(R.id.bookingIdView),
                parent.requireViewById(R.id.referenceIdView),
                parent.requireViewById(R.id.fromDateView),
                parent.requireViewById(R.id.toDateView),
                parent.requireViewById(R.id.personCountView),
                parent.requireViewById(R.id.firstLabelView),
                parent.requireViewById(R.id.firstAmountView),
                parent.requireViewById(R.id.secondLabelView),
                parent.requireViewById(R.id.secondAmountView),
                parent.requireViewById(R.id.thirdLabelView),
                parent.requireViewById(R.id.thirdAmountView),
            )
        }
    }
}
