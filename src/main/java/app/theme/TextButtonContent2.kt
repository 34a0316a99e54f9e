package app.theme

import D.B0_2
import Q.U4
import androidx.compose.runtime.Composable

class TextButtonContent2(
    val content: @Composable (B0_2) -> Unit)




@Composable
operator fun
        TextButtonContent2.invoke(scope: B0_2)
{
    // Same medium button style as ButtonContent2 and OutlinedButtonContent2 use.
    val textStyle = LocalTypography.current.buttonMd

    val mergedStyle = textStyle

    // Binds the scope now, so the slot passed on takes no arguments.
    val textButtonBody: @Composable () -> Unit = { TextButtonBody(content, scope).invoke() }


    U4.a(
        mergedStyle,
        textButtonBody)
}
