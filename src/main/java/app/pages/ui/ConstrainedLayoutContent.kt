/*
 * Follows the same gate and remembered-constraint flow as ConstrainedLayoutContainer. The
 * differences are that the remembered block is a TopStartConstraint on endRef and the content is
 * the shared ConstraintSingletons.iconContent. As a result it takes no enabled flag.
 */
package app.pages.ui

class ConstrainedLayoutContent(
    private val onClick: () -> Unit,
    private val layoutState: m1.j_2,
    private val startRef: m1.d_2,
    private val endRef: m1.d_2,
) : (Y.j_2, Int) -> Unit {
    override fun invoke(composer: Y.j_2, changed: Int) {
        if ((changed and 3) == 2 && composer.t()) {
            composer.y()
        } else {
            // constraints are remembered and rebuilt only when the end reference changes
            composer.M(2129520539)
            val ref = endRef
            val refChanged = composer.L(ref)
            var constraints = composer.g()
            // A new TopStartConstraint is created when composer.L(ref) is true or when the stored
            // slot holds the sentinel Y.j_2.a_2.a.
            if (refChanged || constraints === Y.j_2.a_2.a) {
                constraints = TopStartConstraint(ref)
                composer.E(constraints)
            }
            @Suppress("UNCHECKED_CAST")
            val constrainBlock = constraints as (m1.c_2) -> Unit
            composer.D()
            val modifier = m1.j_2.a_2(startRef, constrainBlock)
            Q.L1.a(
                onClick,
                modifier,
                false,
                null,
                ConstraintSingletons.iconContent,
                composer,
                24576,
                12
            )
        }
    }
}
