/*
 * Zero-argument callback whose invoke body is empty, so calls have no effect.
 */
package app.booking.verification

class NoOpQuaternaryAction : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
