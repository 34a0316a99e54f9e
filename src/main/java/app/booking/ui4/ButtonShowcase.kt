/*
 * Collects top-level showcase content lambdas, each forwarding to a private composable that shows
 * one string resource as plain Text or through PassengerSectionTitle. The RowScope lambdas fit
 * button content slots, and the ones without a receiver fit any composable slot. Several names
 * differ from what they show: checkboxLambda shows the toggle-off label and dividerLambda the
 * checkbox-on label. Check the target function before reusing one.
 */
package app.booking.ui4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NavigateNext
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.util.mirrorForRtl

val toggleButtonLambda: @Composable RowScope.() -> Unit = {
    ToggleButtonContent()
}

val checkboxLambda: @Composable RowScope.() -> Unit = {
    ToggleButtonOffContent()
}

/**
 * This lambda emits both a Text and a trailing Icon, so the caller's Row lays them out side by
 * side.
 */
val iconLambda: @Composable RowScope.() -> Unit = {
    TextButtonShowcaseContent()
}

val labelLambda: @Composable () -> Unit = {
    LabelContent()
}

val chipLambda: @Composable () -> Unit = {
    ChipContent()
}

val switchLambda: @Composable () -> Unit = {
    SwitchContent()
}

val sliderLambda: @Composable () -> Unit = {
    SliderContent()
}

val progressLambda: @Composable () -> Unit = {
    ProgressContent()
}

val dividerLambda: @Composable RowScope.() -> Unit = {
    CheckboxContent()
}

val checkboxOffLambda: @Composable RowScope.() -> Unit = {
    CheckboxOffContent()
}

val iconOnlyLambda: @Composable () -> Unit = {
    IconContent()
}

@Composable
private fun ToggleButtonContent() {
    ToggleButtonOnContent()
}

@Composable
private fun ToggleButtonOnContent() {
    Text(stringResource(R.string.button_label_toggle_button_on))
}

@Composable
private fun ToggleButtonOffContent() {
    Text(stringResource(R.string.button_label_toggle_button_off))
}

@Composable
private fun CheckboxContent() {
    Text(stringResource(R.string.button_label_toggle_checkbox_on))
}

@Composable
private fun IconContent() {
    PassengerSectionTitle(stringResource(R.string.button_label_icon))
}

// Label followed by a trailing "next" arrow icon
@Composable
private fun TextButtonShowcaseContent() {
    Text(stringResource(R.string.button_label_text_button_showcase))
    // The arrow is sized to ButtonDefaults.IconSize before mirrorForRtl is applied. Its null
    // content description leaves it unlabeled, so the preceding Text carries the meaning.
    Icon(Icons.Filled.NavigateNext, null, Modifier.size(ButtonDefaults.IconSize).mirrorForRtl())
}

@Composable
private fun LabelContent() {
    PassengerSectionTitle(stringResource(R.string.button_label_button_group))
}

@Composable
private fun ChipContent() {
    PassengerSectionTitle(stringResource(R.string.button_label_section_buttons))
}

/**
 * This shows the same icon label as IconContent, so switchLambda and iconOnlyLambda render
 * identical titles.
 */
@Composable
private fun SwitchContent() {
    PassengerSectionTitle(stringResource(R.string.button_label_icon))
}

@Composable
private fun SliderContent() {
    PassengerSectionTitle(stringResource(R.string.button_label_split_button))
}

/**
 * Unlike the neighbouring section labels, this description uses plain Text rather than
 * PassengerSectionTitle.
 */
@Composable
private fun ProgressContent() {
    Text(stringResource(R.string.button_label_section_description))
}

@Composable
private fun CheckboxOffContent() {
    Text(stringResource(R.string.button_label_toggle_checkbox_off))
}
