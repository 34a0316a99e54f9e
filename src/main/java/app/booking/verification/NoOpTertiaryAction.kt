/*
 * Zero-argument callback that ignores every invocation and returns at once.
 */
package app.booking.verification

class NoOpTertiaryAction : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
