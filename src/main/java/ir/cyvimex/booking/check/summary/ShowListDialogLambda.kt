/*
 * When invoked, opens a DiscountsDialog from the fragment's parent fragment manager. The dialog is
 * built from the held booking preview: its discount price, converted with toIntSafe, and its list
 * of discount items.
 */
package ir.cyvimex.booking.check.summary

import androidx.core.os.bundleOf
import app.booking.discounts.DiscountsDialog
import kotlin.jvm.internal.Lambda
import app.model.BookingPreviewEntity
import model.DiscountItem
import numbers.toIntSafe

class ShowListDialogLambda(
    @JvmField val form: BookingPreviewEntity,
    @JvmField val fragment: BookingCheckSummaryFragment
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val bookingFormEntity = form
        val list: List<DiscountItem> = bookingFormEntity.discountItems
        val intSafe = toIntSafe(bookingFormEntity.discountPrice)
        val discountsDialog = DiscountsDialog()
        val discountsDialogArg = DiscountsDialog.DiscountsDialogArg(intSafe, list)
        // Both values travel in one DiscountsDialogArg under the bundle key "ARG".
        discountsDialog.arguments = bundleOf(Pair("ARG", discountsDialogArg))
        discountsDialog.show(fragment.parentFragmentManager, null)
    }
}
