/*
 * Passes its argument together with the stored constraint set to one external call.
 */
package location.information

class ApplyConstraintSetLambda(private val constraintSet: m1.u_2) : (Q0.A_2) -> Unit {
    override fun invoke(nodes: Q0.A_2) {
        val receiver = nodes
        m1.w_2.a(receiver, constraintSet)
    }
}
