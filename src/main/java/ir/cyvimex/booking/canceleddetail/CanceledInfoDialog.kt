/*
 * Bottom sheet that lists the dates in the parsed CanceledInfoArg. Each date becomes a pair row,
 * with the day name as its title and "day month year" as its description. Rows are separated by
 * dividers, and a 16dp space follows the last one. The sheet does not expand when first shown.
 */
package ir.cyvimex.booking.canceleddetail

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.ViewStubBottomSheetFragment
import app.common.dpToPxInt
import app.util.date.JalaliDate
import app.deeplink.CanceledInfoArg
import ir.cyvimex.booking.databinding.BookingInvoiceBodyBinding
import app.booking.ui4.SimplePairItemViewModel
import navigation2.NavArgParser
import app.util.date.TimestampDate
import app.ui2.DividerViewModel
import app.ui2.SpaceViewModel
import app.viewbinding.viewBinding

internal class CanceledInfoDialog : ViewStubBottomSheetFragment(2131492894, 2131492911) {

    /**
     * Bound lazily to the body view that requireBodyView returns.
     */
    private val bodyBinding: BookingInvoiceBodyBinding by viewBinding { BookingInvoiceBodyBinding.bind(requireBodyView()) }
    /**
     * Parsed from the fragment arguments on first access. Missing arguments throw
     * IllegalStateException.
     */
    private val viewModel: CanceledInfoArg by NavArgParser(CanceledInfoArg::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(bodyBinding.recyclerView) {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
            withModels {
                viewModel.days.forEachIndexed { index, date ->
                    val jalaliDate = date?.let { JalaliDate(date).apply { parts = TimestampDate(date.time) } }
                    add(
                        SimplePairItemViewModel().apply {
                            // Keying the id by index keeps row ids unique even when dates repeat.
                            id("item", index.toLong())
                            // A null date still adds a row, with a null title and description.
                            title(jalaliDate?.dayName2)
                            description(jalaliDate?.let { "${it.day} ${it.monthName2} ${it.year}" })
                        })
                    // With three dates, indexes 0 and 1 get dividers and index 2 gets the bottom
                    // space. An empty list adds nothing.
                    if (index != viewModel.days.size - 1) {
                        add(
                            DividerViewModel().apply {
                                id("divider", index.toLong())
                            })
                    } else {
                        add(
                            SpaceViewModel().apply {
                                id("bottom-space")
                                setHeight(dpToPxInt(16))
                            })
                    }
                }
            }
        }
    }

    /**
     * The sheet opens without expanding.
     */
    override fun shouldExpandOnShow() = false
}
