/*
 * Composable that passes its colors, note result and click action unchanged to NoteSection.
 */
package app.calendar

import androidx.compose.runtime.Composable
import app.common.result.Result2

@Composable
internal fun ContentWrapper(
    colors: @Composable () -> Unit,
    text: Result2<String>,
    onClick: () -> Unit,
) {
    NoteSection(colors, text, onClick)
}
