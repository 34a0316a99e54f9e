/*
 * Wraps row content in ProvideTextStyle using buttonXs rather than buttonMd, then hands content
 * and scope to OutlinedButtonIconBody.
 */
package app.theme

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable

class OutlinedButtonIconContent(
    val content: @Composable (RowScope) -> Unit)



@Composable
operator fun
OutlinedButtonIconContent.invoke(scope: RowScope)
{
    val textStyle = LocalTypography.current.buttonXs

    // ProvideTextStyle does the actual merge over the current LocalTextStyle.
    val mergedStyle = textStyle

    val outlinedButtonIconBody: @Composable () -> Unit = { OutlinedButtonIconBody(content, scope).invoke() }

    ProvideTextStyle(
        mergedStyle,
        outlinedButtonIconBody
    )
}
