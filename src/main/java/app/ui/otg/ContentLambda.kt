/*
 * Renders one of three bodies, chosen by variant, and each branch casts the untyped value to a
 * different type. Variant 0 treats it as a String and shows it as semibold 16sp text. Variant 1
 * treats it as composable content and runs it under medium content alpha. Any other variant treats
 * it as a click callback for an icon button.
 */
package app.ui.otg

import androidx.compose.material.IconButton
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.LocalTypography
import app.ui.otg2.OtgComposables

// variant selects which of the shared lambda bodies runs
internal class ContentLambda(private val value: Any, private val variant: Int) {
    @Composable
    operator fun invoke() {
        when(variant) {
            0 -> {
                // A value that is not a String makes this cast throw a ClassCastException during
                // composition.
                Text(
                    text = value as String,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    style = LocalTypography.current.buttonXs
                )
            }
            1 -> {
                CompositionLocalProvider(
                    LocalContentAlpha provides ContentAlpha.medium,
                    content = value as @Composable () -> Unit,
                )
            }
            else -> {
                // Any non-function value makes this cast fail before the button is built.
                val onClick = value as Function0<Unit>
                IconButton(
                    onClick = { onClick() },
                    content = OtgComposables.iconContent,
                )
            }
        }
    }
}
