package ir.cyvimex.roommanagement.pricing

class DismissAction(private val pricingDialog: PricingDialog) : () -> Unit {
    override fun invoke() {
        // Passed as onDismissRequested and forwards to dismiss.
        pricingDialog.dismiss()
    }
}
