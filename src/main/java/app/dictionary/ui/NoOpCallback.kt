/*
 * Do-nothing zero-argument function; the companion holds one shared instance.
 */
package app.dictionary.ui

class NoOpCallback : () -> Unit {
    override fun invoke() {
        // Do nothing
    }

    companion object {
        val instance = NoOpCallback()
    }
}
