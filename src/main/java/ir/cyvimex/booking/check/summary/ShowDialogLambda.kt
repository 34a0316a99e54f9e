/*
 * When invoked, opens a CashGiftDialog from the fragment's parent fragment manager. The form's
 * cash-back price is converted with toIntSafe and passed in under the bundle key "ARG".
 */
package ir.cyvimex.booking.check.summary

import androidx.core.os.bundleOf
import app.booking.discounts.CashGiftDialog
import kotlin.jvm.internal.Lambda
import app.model.BookingPreviewEntity
import numbers.toIntSafe

class ShowDialogLambda(
    @JvmField val form: BookingPreviewEntity,
    @JvmField val fragment: BookingCheckSummaryFragment
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val intSafe = toIntSafe(form.cashBackPrice)
        val cashGiftDialog = CashGiftDialog()
        val arg = CashGiftDialog.Arg(intSafe)
        cashGiftDialog.arguments = bundleOf(Pair("ARG", arg))
        cashGiftDialog.show(fragment.parentFragmentManager, null)
    }
}
