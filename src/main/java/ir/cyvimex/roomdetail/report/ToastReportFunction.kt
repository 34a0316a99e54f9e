/*
 * Shows a given message as a toast from the report dialog.
 */
package ir.cyvimex.roomdetail.report

import toasts.toast

internal class ToastReportFunction(
    private val fragment: RoomReportDialog
) : (String) -> Unit {
    override fun invoke(message: String) {
        fragment.toast(message)
    }
}
