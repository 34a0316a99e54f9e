package pelvemex

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class ApplyAction(
    private val mode: Int,
    private val target: m1.u_2
) : (Any?) -> Unit {
    /**
     * receiver must be a SemanticsPropertyReceiver, or the cast throws ClassCastException.
     */
    override fun invoke(receiver: Any?) {
        when (mode) {
            0 -> m1.w_2.a(receiver as SemanticsPropertyReceiver, target)
            else -> m1.w_2.a(receiver as SemanticsPropertyReceiver, target)
        }
    }
}
