/*
 * A reusable callback that dismisses whichever alert it is given.
 */
package defaultpricing

import alert.AlertDismissable

private object ResultLambda : (AlertDismissable) -> Unit {
    override fun invoke(alert: AlertDismissable) {
        alert.dismissAlert()
    }

}
