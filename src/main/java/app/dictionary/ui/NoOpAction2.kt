/*
 * Zero-argument function that does nothing; reuse the shared companion instance.
 */
package app.dictionary.ui

class NoOpAction2 : () -> Unit {
    override fun invoke() {
        // Do nothing
    }

    companion object {
        val instance = NoOpAction2()
    }
}
