/*
 * Shows a fixed string inside AnimatedContent, converted with toPersianDigits and drawn in the
 * theme's textPrimary color and buttonMd style.
 */
package app.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.LocalOtgColors
import app.theme.ThemeDefaults
import app.common.text.toPersianDigits

class AnimatedTextContent(private val text: String) {
    @Composable
    operator fun AnimatedContentScope.invoke(@Suppress("unused") target: Int) {
        Text(
            text = text.toPersianDigits(),
            color = LocalOtgColors.current.textPrimary,
            style = ThemeDefaults.LocalTypography.current.buttonMd
        )
    }
}
