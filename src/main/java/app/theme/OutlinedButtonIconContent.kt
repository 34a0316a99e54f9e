package app.theme

import D.B0_2
import Q.U4
import androidx.compose.runtime.Composable

class OutlinedButtonIconContent(
    val content: @Composable (B0_2) -> Unit)



@Composable
operator fun
OutlinedButtonIconContent.invoke(scope: B0_2)
{
    // buttonXs, not the buttonMd that the other content wrappers use.
    val textStyle = LocalTypography.current.buttonXs

    val mergedStyle = textStyle

    val outlinedButtonIconBody: @Composable () -> Unit = { OutlinedButtonIconBody(content, scope).invoke() }

    U4.a(
        mergedStyle,
        outlinedButtonIconBody
    )
}
