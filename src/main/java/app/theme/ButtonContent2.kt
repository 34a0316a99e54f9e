package app.theme

import D.B0_2
import Q.U4
import androidx.compose.runtime.Composable

/**
 * Holds only the content; the scope arrives later as the invoke argument.
 */
class ButtonContent2(
    val content: @Composable (B0_2) -> Unit)



@Composable
operator fun
 ButtonContent2.invoke(scope: B0_2)
{
    val textStyle = LocalTypography.current.buttonMd

    // Binds the scope now, so the slot passed on takes no arguments.
    val contentWrapper: @Composable () -> Unit = {

        ContentWrapper(content, scope).invoke()
    }


    U4.a(textStyle, contentWrapper)
}
