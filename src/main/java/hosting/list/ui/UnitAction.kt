package hosting.list.ui

/** Click action that does nothing. */
internal object UnitAction : () -> Unit {
    /**
     * Handed to ImageButton, so tapping the room image has no effect.
     */
    override fun invoke() = Unit
}
