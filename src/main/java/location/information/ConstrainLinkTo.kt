/*
 * Stateless constraint lambda that passes the receiver's linkedId, its start anchor and 0f to
 * ConstrainHelper.linkTo.
 */
package location.information

import app.util.ConstrainAsReceiver
import app.util.ConstrainHelper

internal object ConstrainLinkTo : Function1<ConstrainAsReceiver, Unit> {
    override fun invoke(it: ConstrainAsReceiver) {
        ConstrainHelper.linkTo(
            it.linkedId,
            it.anchors.start,
            0f
        )
    }
}
