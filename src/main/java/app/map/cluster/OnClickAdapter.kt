package app.map.cluster

/** Forwards each invocation to the wrapped click handler. */
internal class OnClickAdapter(
    private val onClick: () -> Unit
) : () -> Unit {
    /**
     * Runs the wrapped handler once per call and keeps no state.
     */
    override fun invoke() {
        onClick()
    }
}
