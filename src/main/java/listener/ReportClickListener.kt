package listener

import android.view.View
import android.widget.Toast
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.UserFeedback
import ir.cyvimex.app.R
import ir.cyvimex.profile.databinding.ProfileReportBinding
import ir.cyvimex.profile.report.BugReportDialog

/**
 * The bug report's send button: a description that is not blank goes to Sentry as the user's
 * feedback on an INFO event captured for it; then a toast and the dialog closes. A blank one sends
 * nothing and keeps the dialog open.
 */
class ReportClickListener(private val dialog: BugReportDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        val text = ProfileReportBinding.bind(dialog.requireView()).descriptionInput.text?.toString()
        if (text.isNullOrBlank()) return
        val eventId = Sentry.captureMessage("User feedback", SentryLevel.INFO)
        @Suppress("DEPRECATION")
        Sentry.captureUserFeedback(UserFeedback(eventId).apply { comments = text })
        Toast.makeText(dialog.requireContext(), R.string.s31f_report_sent, Toast.LENGTH_SHORT).show()
        dialog.dismiss()
    }
}
