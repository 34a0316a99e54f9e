/*
 * Wraps row content in ProvideTextStyle with buttonMd and hands both the content and its scope to
 * TextButtonBody.
 */
package app.theme

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable

class TextButtonContent2(
    val content: @Composable (RowScope) -> Unit)




@Composable
operator fun
        TextButtonContent2.invoke(scope: RowScope)
{
    val textStyle = LocalTypography.current.buttonMd

    // ProvideTextStyle merges this over the current LocalTextStyle, so fields that buttonMd leaves
    // unset keep their inherited values.
    val mergedStyle = textStyle

    val textButtonBody: @Composable () -> Unit = { TextButtonBody(content, scope).invoke() }


    ProvideTextStyle(
        mergedStyle,
        textButtonBody)
}
