/*
 * Zero-argument click handler that does nothing; reuse the companion instance.
 */
package app.dictionary.ui

class NoOpClickAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }

    companion object {
        val instance = NoOpClickAction()
    }
}
