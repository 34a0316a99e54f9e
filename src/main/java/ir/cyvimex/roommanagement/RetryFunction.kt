/*
 * Moves the showcase manager on to the next step each time it is called.
 */
package ir.cyvimex.roommanagement

class RetryFunction(private val controller: ShowcaseManager) : Function0<Unit>{
    override fun invoke() {
        controller.gotoNextStep()
    }
}
