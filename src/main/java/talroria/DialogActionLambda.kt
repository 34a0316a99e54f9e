/*
 * Renders one of two dialog parts, chosen by index. One is an icon button that runs a stored
 * action, and the other is a day number formatted by formatIntPersian and shown on a single line.
 */
package talroria

import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.model.DayEntity
import app.di.FormatUtils
import theme.LocalTypography

private class DialogActionLambda(
    private val index: Int,
    private val content: Any,
) {
    @Composable
    operator fun invoke() {
        when (this.index) {
            0 -> {
                val action = this.content as () -> Unit
                // Because remember is keyed on the action, the same click wrapper survives
                // recompositions until a different action arrives.
                val onClick = remember(action) { InvokeActionLambda(action, 0) }
                IconButton(
                    onClick = onClick,
                    content = CityFacilityIconHolder.iconContent,
                )
            }
            else -> {
                Text(text = FormatUtils.formatIntPersian((this.content as DayEntity).day), style = LocalTypography.current.buttonSm, maxLines = 1)
            }
        }
    }
}
