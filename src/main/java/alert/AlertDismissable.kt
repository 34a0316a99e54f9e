/*
 * Handle that lets action code close the alert that is showing it.
 */
package alert

interface AlertDismissable {
    fun dismissAlert()
}
