/*
 * Closes the given dialog when invoked as a no-argument callback.
 */
package ir.cyvimex.roommanagement.late_checkout

class CloseDialogAction (private val dialog: ChangeLanroLioDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }

}
