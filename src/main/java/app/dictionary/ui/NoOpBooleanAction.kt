/*
 * (Boolean) -> Unit that ignores its argument; reuse the shared companion instance.
 */
package app.dictionary.ui

class NoOpBooleanAction : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Do nothing
    }

    companion object {
        val instance = NoOpBooleanAction()
    }
}
