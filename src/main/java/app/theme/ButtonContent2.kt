/*
 * Runs the caller's row content inside ProvideTextStyle with the buttonMd style from the current
 * LocalTypography, handing content and the RowScope to ContentWrapper.
 */
package app.theme

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable

class ButtonContent2(
    val content: @Composable (RowScope) -> Unit)



@Composable
operator fun
 ButtonContent2.invoke(scope: RowScope)
{
    val textStyle = LocalTypography.current.buttonMd

    val contentWrapper: @Composable () -> Unit = {

        ContentWrapper(content, scope).invoke()
    }


    ProvideTextStyle(textStyle, contentWrapper)
}
