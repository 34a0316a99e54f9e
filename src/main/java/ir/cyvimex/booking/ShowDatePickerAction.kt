/*
 * Shows the fragment's date picker dialog when invoked.
 */
package ir.cyvimex.booking

class ShowDatePickerAction(
    private val fragment: BookingFlowFragment
) : () -> Unit {
    override fun invoke() {
        fragment.datePickerDialog.show()
    }
}
