/*
 * Declares a single onDismiss callback that implementers use to react to dismissal.
 */
package app.ui.listeners

interface ReferralListener {
    fun onDismiss()
}
