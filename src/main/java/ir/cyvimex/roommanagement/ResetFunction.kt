/*
 * Each call advances the showcase manager to its next step.
 */
package ir.cyvimex.roommanagement

class ResetFunction(private val controller: ShowcaseManager) : Function0<Unit>{
    override fun invoke() {
        controller.gotoNextStep()
    }
}
