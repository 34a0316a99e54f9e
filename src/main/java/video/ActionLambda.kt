package video

import alert.AlertDismissable
import ir.cyvimex.splash.SplashFragment

/** The forced-update dialog's "exit": closes the app's activity. (kind 3, the splash's exit.) */
class ActionLambda(
    private val kind: Int,
    private val target: Any,
) : (AlertDismissable) -> Unit {
    override fun invoke(dialog: AlertDismissable) {
        (target as SplashFragment).requireActivity().finish()
    }
}
