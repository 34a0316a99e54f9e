/*
 * Handles one untyped argument in one of four ways, chosen by kind. Kind 0 passes a number as Long
 * to a callback, and kind 1 copies a text field's layout result into a list. Kind 2 sets a
 * semantics content description, and the last kind unpacks an animation frame for a two-argument
 * block. The target and argument must match the kind, since each branch casts without checking.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.booking.ui3

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.text.LegacyTextFieldState as TextInputState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/** 按 kind 分派的单参数回调 */
class ValueDispatcher(
    private val kind: Int,
    private val target: Any,
) : kotlin.jvm.functions.Function1<Any?, Any?> {

    /**
     * This constructor always selects the animation branch, with the block as target.
     */
    constructor(block: kotlin.jvm.functions.Function2<Any?, Any?, Any?>) : this(3, block)

    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> (target as Function1<Long, Unit>).invoke((p as Number).toLong())
            1 -> {
                val obj = target as TextInputState
                // Returns true only after the layout value has been appended; when there is no
                // layout yet, the list stays unchanged and the result is false.
                if (obj.layoutResult != null) {
                    (p as MutableList<Any?>).add(obj.layoutResult!!.value)
                    true
                } else {
                    false
                }
            }
            2 -> {
                (p as SemanticsPropertyReceiver).contentDescription = target as String
                Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val pair = p as AnimationScope<Float, AnimationVector1D>
                val contentType = pair.value
                // The one-dimensional velocity vector is turned back into a Float, so the block
                // receives the current value first and the velocity second.
                val listType = Float.VectorConverter.convertFromVector(pair.velocityVector)
                (target as kotlin.jvm.functions.Function2<Any?, Any?, Any?>).invoke(contentType, listType)
                Unit
            }
        }
    }
}
