/*
 * Shows the profile_report layout as a dialog and wires its two buttons once the views are set up.
 */
package ir.cyvimex.profile.report

import app.ui.BaseDialogFragment
import ir.cyvimex.app.R
import ir.cyvimex.profile.databinding.ProfileReportBinding
import listener.ReportClickListener
import app.viewbinding.viewBinding

class BugReportDialog : BaseDialogFragment(R.layout.profile_report) {

    private val binding: ProfileReportBinding by viewBinding(ProfileReportBinding::bind)
    override fun onSetupViews() {
        binding.secondButton.setOnClickListener { dismiss() }
        // The first button hands the report action to ReportClickListener, which receives this
        // dialog instance.
        binding.firstButton.setOnClickListener(ReportClickListener(this))
    }
}
