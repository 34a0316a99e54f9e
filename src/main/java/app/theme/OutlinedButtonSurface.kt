package app.theme

import C.m_2
import D.B0_2
import D.q0_2
import Q.F_2
import Q.M_2
import Q.o0_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.e_2
import r0.r0_2
import y.t_2

/**
 * Same parameters as ButtonSurface, but sized and styled as a small icon button.
 */
class OutlinedButtonSurface(
    val onClick: () -> Unit,
    val modifier: e_2,

    val enabled: Boolean,
    val interactionSource: m_2,
    val shape: o0_2,
    val border: r0_2,
    val elevation: t_2,
    val colors: F_2,
    val contentPadding: q0_2,
    val content: @Composable (B0_2) -> Unit)




@Composable
operator fun
        OutlinedButtonSurface.invoke()
{
    // Small icon size, matching the buttonXs style applied to the content.
    val size = ButtonDefaults.smallIconButtonSize

    // Minimum width and height taken from the button size
    val m: e_2 =
        g_2.a(modifier, g1.g_2.b(size), g1.g_2.a(size))

    val outlinedButtonIconContent: @Composable (B0_2) -> Unit = { scope: B0_2 -> OutlinedButtonIconContent(content).invoke(scope) }

    // M_2.b here, where ButtonSurface calls M_2.c with the same argument order.
    M_2.b(
        onClick,
        m,
        enabled,
        interactionSource,
        shape,
        border,
        elevation,
        colors,
        contentPadding,
        outlinedButtonIconContent,
    )


}
