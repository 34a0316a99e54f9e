/*
 * Closes the restricting dialog without changing anything; the cancel button uses it.
 */
package ir.cyvimex.roommanagement.restricting

class DismissDialogAction(val dialog: RestrictingDialog): () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
