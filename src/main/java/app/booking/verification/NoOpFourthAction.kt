package app.booking.verification

/**
 * Does nothing when invoked; used as the dialog's cancel callback.
 */
class NoOpFourthAction : () -> Unit {
    override fun invoke() {
        // No-op for preview
    }
}
