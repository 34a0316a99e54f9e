/*
 * (Long) -> Unit that ignores its argument; reuse the shared companion instance.
 */
package app.dictionary.ui

class NoOpLongAction : (Long) -> Unit {
    override fun invoke(value: Long) {
        // Do nothing
    }

    companion object {
        val instance = NoOpLongAction()
    }
}
