package app.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonElevation
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * Holds the arguments forwarded to TextButton in the same order. content is always wrapped in
 * TextButtonContent, so it gets the buttonSm style whatever colors or border are passed.
 */
class ButtonLayout(
                    val  onClick            : () -> Unit                    ,
                    val  modifier           : Modifier                      ,
                    val  enabled            : Boolean                       ,
                    val  interactionSource  : MutableInteractionSource      ,
                    val  elevation          : ButtonElevation?              ,
                    val  shape              : Shape                         ,
                    val  border             : BorderStroke?                 ,
                    val  colors             : ButtonColors                  ,
                    val  contentPadding     : PaddingValues                 ,
                    val  content            : @Composable (RowScope) -> Unit
)

// Composition Function -------------------------------------------------------------------------
@Composable
operator fun ButtonLayout.invoke()
{
    // Width and height both come from mediumSize (40 by 40 dp) and go to defaultMinSize together
    // with modifier, whatever size the caller wanted.
    val size            = ButtonDefaults.mediumSize
    val sizeModifier    = modifier.defaultMinSize(size.width, size.height)
    val wrappedContent: @Composable (RowScope) -> Unit = { scope: RowScope -> TextButtonContent(content).invoke(scope) }

    TextButton(
        onClick,
        sizeModifier,
        enabled,
        interactionSource,
        elevation,
        shape,
        border,
        colors,
        contentPadding,
        wrappedContent,
    )
}
