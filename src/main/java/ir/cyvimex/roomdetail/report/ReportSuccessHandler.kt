/*
 * Handles a successful report by hiding the keyboard, showing the success toast and dismissing the
 * dialog; the response's contents aren't read.
 */
package ir.cyvimex.roomdetail.report

import extension.hideKeyboard
import extension.toastRes
import ir.cyvimex.app.R
import model.ReportResponse

internal class ReportSuccessHandler(
    private val fragment: RoomReportDialog
) : (ReportResponse) -> Unit {
    override fun invoke(p1: ReportResponse) {
        // requireView throws if the dialog has no view.
        hideKeyboard(
            fragment.requireView()
        )
        // Show success message
        fragment.toastRes(
            R.string.success_message_report
        )
        fragment.dismiss(
        )
    }
}
