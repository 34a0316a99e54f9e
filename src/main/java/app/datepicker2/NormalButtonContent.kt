package app.datepicker2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.text2.StringResources
import app.ui2.StyledText

/**
 * Label of the search button: a plain text when a range is selected,
 * otherwise the label for searching without dates.
 */
@Composable
internal fun NormalButtonContent(
    state: MutableState<DatePickerState>,
) {
    // Reading state.value here makes the label recompose whenever the selection changes.
    val current = state.value
    when {
        current.selection.hasSelection -> {
            androidx.compose.material3.Text(
                text = StringResources.get(2131888118),
            )
        }

        else -> {
            // This label is a fixed literal, unlike the other branch, which reads its text from
            // string resources.
            StyledText(
                text = "جستجو بدون تاریخ",
            )
        }
    }
}
