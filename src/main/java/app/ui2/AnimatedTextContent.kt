package app.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.OtgColors
import app.theme.ThemeDefaults
import app.di.toPersianDigits

class AnimatedTextContent(private val text: String) {
    /**
     * The animated target is ignored: every state shows the same text, with digits passed through
     * toPersianDigits.
     */
    @Composable
    operator fun AnimatedContentScope.invoke(@Suppress("unused") target: Int) {
        Text(
            text = text.toPersianDigits(),
            color = OtgColors.LocalOtgColors.current.textColor(),
            style = ThemeDefaults.LocalTypography.current.buttonMd
        )
    }
}
