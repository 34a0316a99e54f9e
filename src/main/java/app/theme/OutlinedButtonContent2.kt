/*
 * Wraps row content in ProvideTextStyle using buttonMd, then hands content and scope to
 * OutlinedButtonBody.
 */
package app.theme

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable

class OutlinedButtonContent2(
    val content: @Composable (RowScope) -> Unit)




@Composable
operator fun
        OutlinedButtonContent2.invoke(scope: RowScope)
{
    val textStyle = LocalTypography.current.buttonMd

    // Nothing is changed here, because ProvideTextStyle itself merges this style over the current
    // LocalTextStyle.
    val mergedStyle = textStyle

    val outlinedButtonBody: @Composable () -> Unit = { OutlinedButtonBody(content, scope).invoke() }


    ProvideTextStyle(
        mergedStyle,
        outlinedButtonBody)
}
