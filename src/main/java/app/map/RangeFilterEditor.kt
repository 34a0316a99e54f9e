/*
 * Edits a numeric range filter with two number fields and a range slider, all showing the filter's
 * current range. The fields hold text copies of the range ends, cut to whole numbers. Each
 * keystroke goes through applyRangeInput, which parses, clamps and reports a new filter through
 * onValueChange. Changes to the filter's range flow back into the text through the launched
 * effect, the slider and focus loss, so text that was never accepted does not stay in a field.
 */
package app.map

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.RangeSlider
import androidx.compose.material.SliderDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.filter.FilterItem
import app.theme.appColors
import app.theme.appShapes
import app.theme.appTypography
import app.ui2.ThousandsSeparatorTransformation

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EditRangeFilter(
    modifier: Modifier = Modifier,
    filter: FilterItem.RangeSliderItem,
    unit: String,
    enabled: Boolean,
    onValueChange: (FilterItem.RangeSliderItem) -> Unit,
) {
    // Kept as strings rather than numbers so a field can hold empty or partial input while typing;
    // toLong() drops fractions, so a start of 12.7 shows as 12.
    val firstValue = remember { mutableStateOf(filter.range.start.toLong().toString()) }
    val lastValue = remember { mutableStateOf(filter.range.endInclusive.toLong().toString()) }
    val focusManager = LocalFocusManager.current

    // Runs whenever the filter's range changes, such as after onValueChange comes back as a new
    // filter; each end is written only when its truncated text differs, so a field already showing
    // that number keeps its text.
    LaunchedEffect(filter.range) {
        if (filter.range.start.toLong().toString() != firstValue.value) {
            firstValue.value = filter.range.start.toLong().toString()
        }
        if (filter.range.endInclusive.toLong().toString() != lastValue.value) {
            lastValue.value = filter.range.endInclusive.toLong().toString()
        }
    }

    // Runs on first composition and on every toggle of enabled, so a field being edited loses
    // focus, which triggers the text reset in onFocusChanged.
    LaunchedEffect(enabled) {
        focusManager.clearFocus()
    }

    Column(modifier = modifier) {
        Text(filter.title, style = appTypography().headerSm)
        Spacer(Modifier.height(16.dp))
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BasicTextField(
                value = firstValue.value,
                onValueChange = {
                    firstValue.value = it
                    applyRangeInput(firstValue, lastValue, onValueChange, filter)
                },
                modifier = Modifier
                    .border(1.dp, appColors().outline, appShapes().small)
                    .weight(1f)
                    .padding(8.dp)
                    .onFocusChanged { state ->
                        if (!state.isFocused) {
                            // On losing focus both texts are rewritten from the filter's range,
                            // discarding typed text that was never accepted; for example, after
                            // typing "abc" the range is unchanged, so the field shows the old
                            // start again.
                            firstValue.value = filter.range.start.toLong().toString()
                            lastValue.value = filter.range.endInclusive.toLong().toString()
                        }
                    },
                textStyle = appTypography().bodyMd.copy(color = appColors().textPrimary),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                visualTransformation = ThousandsSeparatorTransformation(TextAlign.Center),
                decorationBox = { innerTextField ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Box(Modifier.weight(1f)) { innerTextField() }
                        // The unit label appears only for a non-empty unit, animating in or out
                        // when that changes.
                        AnimatedVisibility(visible = unit.isNotEmpty()) { UnitLabelContent(unit) }
                    }
                },
            )
            Spacer(Modifier.width(14.dp))
            BasicTextField(
                value = lastValue.value,
                onValueChange = {
                    lastValue.value = it
                    applyRangeInput(firstValue, lastValue, onValueChange, filter)
                },
                modifier = Modifier
                    .border(1.dp, appColors().outline, appShapes().small)
                    .weight(1f)
                    .padding(8.dp)
                    .onFocusChanged { state ->
                        if (!state.isFocused) {
                            // Same reset as the first field, so leaving either field restores both
                            // texts from the accepted range.
                            lastValue.value = filter.range.endInclusive.toLong().toString()
                            firstValue.value = filter.range.start.toLong().toString()
                        }
                    },
                textStyle = appTypography().bodyMd.copy(color = appColors().textPrimary),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                visualTransformation = ThousandsSeparatorTransformation(TextAlign.Center),
                decorationBox = { innerTextField ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Box(Modifier.weight(1f)) { innerTextField() }
                        AnimatedVisibility(visible = unit.isNotEmpty()) { UnitLabelContent(unit) }
                    }
                },
            )
        }
        Spacer(Modifier.height(8.dp))
        // Dragging writes both texts directly and reports the range without passing through
        // applyRangeInput.
        RangeSlider(
            value = filter.range,
            onValueChange = { range ->
                firstValue.value = range.start.toLong().toString()
                lastValue.value = range.endInclusive.toLong().toString()
                onValueChange(filter.withSelectedValue(range))
            },
            valueRange = filter.valueRange,
            colors = SliderDefaults.colors(
                thumbColor = appColors().primary,
                activeTrackColor = appColors().accent,
                inactiveTrackColor = appColors().outline,
                activeTickColor = appColors().primary,
            ),
        )
    }
}

// Parses both text fields, clamps them to the filter's bounds and reports the new range if it is valid.
fun applyRangeInput(
    firstValue: MutableState<String>,
    lastValue: MutableState<String>,
    onValueChange: (FilterItem.RangeSliderItem) -> Unit,
    filter: FilterItem.RangeSliderItem,
) {
    // Empty or unparseable text falls back to the current end of the range, so clearing a field
    // while typing reports the unchanged value; parsing as Float also accepts decimals such as
    // "12.5".
    var firstLong = firstValue.value.toFloatOrNull() ?: filter.range.start
    var lastLong = lastValue.value.toFloatOrNull() ?: filter.range.endInclusive
    val bounds = filter.valueRange
    if (firstLong < bounds.start) {
        firstLong = bounds.start
    }
    if (lastLong > bounds.endInclusive) {
        lastLong = bounds.endInclusive
    }
    // When the ends cross, the end is raised to the start instead of swapping them; with bounds
    // 0..1000 and range 100..500, typing 700 as the first value gives 700..700.
    val end = if (lastLong < firstLong) firstLong else lastLong

    // The checks above bound each end on one side only; here, typing 2000 as the first value
    // (which the end also took) is brought down to give 1000..1000.
    val newFirst = firstLong.coerceIn(bounds.start, bounds.endInclusive)
    val newLast = end.coerceIn(bounds.start, bounds.endInclusive)
    val newRange = newFirst..newLast

    // Only an ordered range is reported to onValueChange.
    if (newFirst <= newLast) {
        onValueChange(
            filter.withSelectedValue(newRange)
        )
    }
}
