/*
 * Writes the held Measurer into the designInfoProvider semantics property of the receiver. Both
 * mode branches do the same thing, and an argument that is not a SemanticsPropertyReceiver throws
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelvemex

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class ApplyAction(
    private val mode: Int,
    private val target: Measurer
) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        when (mode) {
            0 -> (receiver as SemanticsPropertyReceiver).designInfoProvider = target
            else -> (receiver as SemanticsPropertyReceiver).designInfoProvider = target
        }
    }
}
