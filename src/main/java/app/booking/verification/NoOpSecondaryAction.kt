/*
 * Zero-argument callback that performs no work when it is invoked.
 */
package app.booking.verification

class NoOpSecondaryAction : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
