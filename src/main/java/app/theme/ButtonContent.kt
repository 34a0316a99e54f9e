package app.theme

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable

class ButtonContent(
val content: @Composable (RowScope) -> Unit
)

// Composition Function -------------------------------------------------------------------------
// Shows the content with the small button text style
@Composable
operator fun ButtonContent.invoke(scope: RowScope)
{
    ProvideTextStyle(LocalTypography.current.buttonSm)
    {
        ContentWrapper(content, scope).invoke()
    }
}
