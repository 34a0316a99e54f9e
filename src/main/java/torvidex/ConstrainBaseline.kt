package torvidex

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Makes two links: one to the parent and one to the reference passed in.
 */
class ConstrainBaseline(private val reference: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val h = scope.parent.e
        scope.f.linkTo(h)
        val v = reference.d
        scope.g.linkTo(v)
    }
}
