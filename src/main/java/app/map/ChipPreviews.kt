/*
 * Two Compose previews: an icon tinted from the app colour scheme, and a counter row whose value
 * lives in local remembered state so it can be changed while previewing.
 */
package app.map

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import icons2.GroupIcon
import app.theme.LocalAppColors

@Composable
internal fun ChipIconPreview() {
    Icon(
        imageVector = GroupIcon,
        contentDescription = null,
        tint = LocalAppColors.current.iconTint
    )
}

@Preview
@Composable
private fun CounterPreview() {
    // Splitting the MutableState gives the current value and its setter, so a change from
    // CounterRow writes the state and recomposes the row.
    val (counter, setCounter) = remember { mutableStateOf(0) }
    CounterRow(
        label = "تعداد اتاق خواب",
        text = "some text",
        counter = counter,
        minValue = 10,
        onCounterChange = setCounter,
    )
}
