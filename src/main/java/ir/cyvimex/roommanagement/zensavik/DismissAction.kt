/*
 * Closes the given dialog when invoked; used by the cancel button.
 */
package ir.cyvimex.roommanagement.zensavik

class DismissAction(private val dialog: ZensavikDialog) : () -> Unit {
    override fun invoke() = dialog.dismiss()
}
