package app.ui.screens

// Action that does nothing.
class EmptyActionLambda : () -> Unit {

    override fun invoke() {
    }

    /**
     * This action keeps no state, so one shared instance serves every caller.
     */
    companion object {
        @JvmField
        val INSTANCE = EmptyActionLambda()
    }
}
