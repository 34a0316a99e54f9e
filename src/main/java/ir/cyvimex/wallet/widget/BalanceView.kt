/*
 * Displays wallet balances. It inflates its layout into itself, binds the required children once
 * at construction, and exposes nullable amount properties whose setters push formatted text into
 * those children straight away. Every amount goes through formatAmount, which enlarges and bolds
 * the number and appends a fixed resource string. Setting an amount to null clears its text, and
 * the withdraw-tickets button is visible only while a click listener is assigned. binding is
 * declared first, so it is initialized before the later initializers and the init block run.
 */
package ir.cyvimex.wallet.widget

import Aj.ViewUtils
import ab.CurrencyFormatter
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.o_2
import ir.cyvimex.widget.OtgButton
import kotlin.math.absoluteValue
import lg.BalanceBinding

class BalanceView(context: Context) : ConstraintLayout(context, null, 0), o_2 {

    /**
     * Inflates the layout with this view as parent, then checks the children in order. id tracks
     * the current lookup, so the exception names the first child that is missing. Four of the
     * children are only checked for presence and are not passed into BalanceBinding.
     */
    val binding: BalanceBinding = run {
        LayoutInflater.from(context).inflate(2131493204, this)
        var id = 2131296505
        val button = ViewUtils.findChildViewById(this, 2131296505) as OtgButton?
        if (button != null) {
            id = 2131297502
            val blockedView = ViewUtils.findChildViewById(this, 2131297502) as TextView?
            if (blockedView != null) {
                id = 2131297503
                if ((ViewUtils.findChildViewById(this, 2131297503) as TextView?) != null) {
                    id = 2131297542
                    val giftView = ViewUtils.findChildViewById(this, 2131297542) as TextView?
                    if (giftView != null) {
                        id = 2131297543
                        if ((ViewUtils.findChildViewById(this, 2131297543) as TextView?) != null) {
                            id = 2131297643
                            val totalView = ViewUtils.findChildViewById(this, 2131297643) as TextView?
                            if (totalView != null) {
                                id = 2131297644
                                if ((ViewUtils.findChildViewById(this, 2131297644) as TextView?) != null) {
                                    id = 2131297659
                                    val withdrawableView = ViewUtils.findChildViewById(this, 2131297659) as TextView?
                                    if (withdrawableView != null) {
                                        id = 2131297661
                                        if ((ViewUtils.findChildViewById(this, 2131297661) as TextView?) != null) {
                                            return@run BalanceBinding(button, blockedView, giftView, totalView, withdrawableView)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    /**
     * The setter stores the value and rewrites the text at once. A null value gives null text,
     * which the TextView shows as empty. The other amount setters follow the same rule.
     */
    var totalAmount: Double? = null
        set(value) {
            field = value
            binding.totalAmount.text = value?.let { formatAmount(it) }
        }

    var withdrawableAmount: Double? = null
        set(value) {
            field = value
            binding.withdrawableAmount.text = value?.let { formatAmount(it) }
        }

    var blockedAmount: Double? = null
        set(value) {
            field = value
            binding.blockedAmount.text = value?.let { formatAmount(it) }
        }

    var withdrawTicketOnClick: View.OnClickListener? = null
        set(value) {
            field = value
            // A null listener hides the button and clears its listener; any non-null listener
            // makes it visible.
            binding.btnWithdrawTickets.isVisible = value != null
            binding.btnWithdrawTickets.setOnClickListener(value)
        }

    var giftAmount: Double? = null
        set(value) {
            field = value
            binding.giftAmount.text = value?.let { formatAmount(it) }
        }

    init {
        layoutParams = ConstraintLayout.a_2(-1)
    }

    /**
     * Produces the formatted absolute amount, then " -" for negatives, with the size and bold
     * spans covering that part, then a space and a resource string in normal style. Example:
     * -1500.0 takes the negative branch and becomes the formatted 1500 followed by " -". Zero and
     * -0.0 are not below 0, so they get no sign.
     */
    fun formatAmount(amount: Double): SpannedString {
        return SpannableStringBuilder().apply {
            val spans = arrayOf<Any>(
                RelativeSizeSpan(1.33f),
                StyleSpan(Typeface.BOLD),
            )
            // start is 0 for a fresh builder and marks where the styled amount text begins.
            val start = length

            if (amount < 0) {
                append(CurrencyFormatter.format(CurrencyFormatter.normalize(amount.absoluteValue)))
                append(" ")
                append("-")
            } else {
                append(CurrencyFormatter.format(CurrencyFormatter.normalize(amount)))
            }

            // The spans are set before the suffix is appended. SPAN_INCLUSIVE_EXCLUSIVE does not
            // extend over text added at the span's end, so the space and the unit string stay
            // unstyled.
            spans.forEach {
                setSpan(it, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            append(" ")
            append(resources.getString(2131888189))
        }.let {
            // Copies the text into an immutable SpannedString, so callers cannot edit the returned
            // text.
            SpannedString(it)
        }
    }
}
