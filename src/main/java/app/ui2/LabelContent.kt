/*
 * Composable lambda that shows the text in the caption style, or emits nothing at all when the
 * text is null.
 */
package app.ui2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.theme.LocalTypography

class LabelContent(
    private val text: String?
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        text?.let {
            Text(
                text = it,
                style = LocalTypography.current.captionMd
            )
        }
    }
}
