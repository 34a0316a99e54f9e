/*
 * Advances the showcase manager to the following step on invocation.
 */
package ir.cyvimex.roommanagement

private class ShowcaseRestartReference(
    private val showcaseManager: ShowcaseManager
) : () -> Unit {
    override fun invoke() {
        showcaseManager.gotoNextStep()
    }
}
