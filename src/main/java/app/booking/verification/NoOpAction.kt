/*
 * Zero-argument callback that does nothing when it is invoked.
 */
package app.booking.verification

class NoOpAction : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
