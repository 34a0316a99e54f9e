package app.booking.ui3

/** Forwards a click to the support button callback. */
internal class SupportClickAction(
    private val action: () -> Unit,
    private val kind: Int,
) : () -> Unit {

    /**
     * Every kind value, including any not listed, runs the same callback.
     */
    override fun invoke() {
        when (kind) {
            0 -> action()
            1 -> action()
            2 -> action()
            else -> action()
        }
    }
}
