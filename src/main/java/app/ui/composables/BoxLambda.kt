/*
 * Lays out exactly as BoxContentLambda does: a full-width Box, as tall as its content, with a
 * BottomSheetIndicator centred across that width.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui2.BottomSheetIndicator

internal object BoxLambda {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            BottomSheetIndicator(modifier = Modifier.align(Alignment.Center))
        }
    }
}
