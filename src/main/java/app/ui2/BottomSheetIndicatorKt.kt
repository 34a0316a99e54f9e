/*
 * Picks the progress indicator to draw: AnimatedFish when DateHelper.isInFixedRange accepts
 * today's date, otherwise a CircularProgressIndicator, tinted with the app's primary colour when
 * ThemeLocals.LocalColors.current is true.
 */
package app.ui2

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme.LocalAppColors
import app.theme.ThemeLocals
import app.util.date.DateHelper

@Composable
fun BottomSheetIndicator(modifier: Modifier = Modifier) {
    // Checked once while this stays in composition, not again on recomposition.
    val isInFixedRange = remember { DateHelper.isInFixedRange(DateHelper.today().date) }
    when {
        isInFixedRange -> {
            AnimatedFish(modifier = modifier)
        }

        ThemeLocals.LocalColors.current ->
            CircularProgressIndicator(modifier = modifier, color = LocalAppColors.current.primary)

        else -> CircularProgressIndicator(modifier = modifier)
    }
}
