package startup

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import ir.cyvimex.splash.R

/**
 * Asks the user to allow notifications before the splash moves on. [callback] runs on "allow",
 * [params] on "not now"; both lambdas are set by the caller before show, and neither survives a
 * recreation, so a recreated dialog only closes.
 */
class PermissionRationaleDialog : AppCompatDialogFragment() {

    var callback: (() -> Unit)? = null

    var params: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.msg_grant_notification_permission)
            .setPositiveButton(R.string.allow_notifications) { _, _ -> callback?.invoke() }
            .setNegativeButton(R.string.not_now) { _, _ -> params?.invoke() }
            .create()
}
