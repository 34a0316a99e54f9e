/*
 * Host contract that receives an alert action plus a handle for dismissing that alert.
 */
package alert

interface AlertCallback {

    fun onAlertAction(action: AlertParams.AlertAction, dismissable: AlertDismissable)
}
