/*
 * Renders a labelled, read-only selection field that opens a menu of ItemDataModel options and
 * reports the picked option through a callback. The caller owns the selected item and passes it
 * back in as selectedItem. The component itself keeps only whether the menu is open, in one
 * remembered state. Box toggles, dismiss requests and item clicks all write to that state. An
 * optional helper line under the field shows error-coloured text.
 */
package app.booking.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import icons2.ChevronDownIcon
import app.itemmodels.ItemDataModel
import app.theme.LocalOtgColors
import app.theme.LocalOtgShapes
import app.theme.LocalTypography
import app.ui.util.FieldVisualTransformation

object DropdownComponents {

    /**
     * Shows selectedItem's text, or the placeholder when it is null. When the expanded parameter
     * is false, no menu is drawn and the chevron never turns, even though taps still flip the
     * internal open flag.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun SelectDropdown(
        modifier: Modifier = Modifier,
        options: List<ItemDataModel>,
        expanded: Boolean = true,
        selectedItem: ItemDataModel?,
        label: String,
        placeholder: String,
        isError: Boolean,
        isEnabled: Boolean = true,
        readOnly: Boolean = false,
        helperVisible: Boolean,
        helperText: String? = null,
        onItemSelected: (selectedItem: ItemDataModel) -> Unit
    ) {
        // Starts closed on first composition and survives recomposition.
        val isExpanded = remember { mutableStateOf(false) }
        // Animates the chevron between 0 and 180 degrees. It turns only when the menu is open and
        // the expanded gate is true.
        val rotation by animateFloatAsState(if (isExpanded.value && expanded) 180f else 0f)

        Column(modifier = modifier.fillMaxWidth()) {
            FieldLabel(text = label, isError = isError, isEnabled = isEnabled)

            Spacer(Modifier.height(4.dp))

            ExposedDropdownMenuBox(
                expanded = isExpanded.value,
                onExpandedChange = {
                    isExpanded.value = !isExpanded.value
                },
                modifier = Modifier.height(50.dp).fillMaxWidth()
            ) {
                TextField(
                    value = selectedItem?.text ?: "",
                    onValueChange = remember { SetExpandedOnSelect(isExpanded) },
                    readOnly = true,
                    placeholder = { TitleText(text = placeholder) },
                    isError = isError,
                    enabled = isEnabled,
                    modifier = Modifier.fillMaxWidth(),
                    trailingIcon = {
                        Icon(ChevronDownIcon.icon, "",
                            modifier = Modifier.rotate(rotation))
                    },
                    visualTransformation = FieldVisualTransformation(2),
                    singleLine = true,
                    shape = LocalOtgShapes.current.medium,
                    colors = TextFieldDefaults.textFieldColors(
                        focusedIndicatorColor = LocalOtgColors.current.primary,
                        errorIndicatorColor = LocalOtgColors.current.error,
                        disabledTextColor = LocalOtgColors.current.disabled,
                        disabledIndicatorColor = LocalOtgColors.current.disabled
                    )
                )
                // For an empty option list no menu is composed, so opening the box shows nothing.
                if (options.isNotEmpty() && expanded) {
                    ExposedDropdownMenu(
                        expanded = isExpanded.value,
                        onDismissRequest = { isExpanded.value = false }
                    ) {
                        options.forEach { item ->
                            DropdownMenuItem(
                                onClick = {
                                    onItemSelected(item)
                                    isExpanded.value = false
                                }
                            ) {
                                Text(text = item.text)
                            }
                        }
                    }
                }
            }

            // A null, empty or whitespace-only helperText removes the helper row entirely, so
            // helperVisible then has no effect.
            if (!helperText.isNullOrBlank()) {
                AnimatedVisibility(
                    visible = helperVisible
                ) {
                    Text(
                        text = helperText,
                        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                        color = LocalOtgColors.current.error,
                        style = LocalTypography.current.captionSm
                    )
                }
            }
        }
    }
}
