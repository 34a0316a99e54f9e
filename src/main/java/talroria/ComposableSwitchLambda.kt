/*
 * One class serves as three different callbacks, and the index picks which one runs. The payload
 * and the arguments are cast to whatever the chosen branch expects, so a mismatch throws
 * ClassCastException.
 */
package talroria

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.sp
import gesture.OffsetAnimator
import kotlin.jvm.internal.Ref
import theme.LocalTypography

private class ComposableSwitchLambda(
    private val index: Int,
    private val payload: Any,
) {
    @Composable
    operator fun invoke(change: Any, value: Any) {
        // Index 0 draws the payload as 16sp text. Index 1 forwards the value as an Offset to
        // OffsetAnimator.onDrag. Any other index consumes the pointer change and writes the Float
        // value into the FloatRef.
        when (this.index) {
            0 -> {
                Text(text = payload as String, fontSize = 16.sp, fontWeight = X0.F_2.w, style = LocalTypography.current.buttonXs)
            }
            1 -> {
                val offset = value as Offset
                (payload as OffsetAnimator).onDrag(offset)
            }
            else -> {
                // Consume the pointer change and store the latest value
                (change as PointerInputChange).consume()
                val amount = value as Float
                (payload as Ref.FloatRef).element = amount
            }
        }
    }
}
