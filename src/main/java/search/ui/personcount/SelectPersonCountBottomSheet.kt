/*
 * Shows a bottom sheet for picking a person count; edits go to a local draft that reaches the
 * caller only when the user confirms. The draft starts from personCount and is reset whenever
 * personCount changes. Done passes the draft to setPersonCount, Clear calls clearPersonCount, and
 * both then call dismiss; the close icon calls only dismiss, so the draft is not saved.
 */
package search.ui.personcount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import icons.IconResources
import picker.NumberPicker
import app.theme.LocalTypography
import app.ui2.ClickableModifier
import ui.ConfirmButtons
import app.ui2.TopBarWithActions

@Composable
fun SelectPersonCountBottomSheet(
    personCount: Int?,
    setPersonCount: (Int) -> Unit,
    clearPersonCount: () -> Unit,
    dismiss: () -> Unit,
) {
    // A null personCount is shown in the picker as 0.
    val state = remember { mutableStateOf(personCount ?: 0) }

    // With remember alone, the draft would keep its first value; keying on personCount resyncs it
    // when the caller passes a new count, which discards any unconfirmed edits.
    LaunchedEffect(personCount) {
        state.value = personCount ?: 0
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopBarWithActions(
            title = {
                Text(
                    text = stringResource(R.string.person_count_explanation),
                    style = LocalTypography.current.bodyMd,
                )
            },
            actions = {
                Icon(
                    imageVector = IconResources.dismissIcon(),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(16.dp)
                        .ClickableModifier { dismiss() }
                )
            },
        )
        Divider(modifier = Modifier.fillMaxWidth())
        // Picker changes only update the draft; the caller sees nothing until Done is pressed.
        NumberPicker(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            title = stringResource(R.string.person_count_explanation),
            null,
            value = state.value,
            onValueChange = { state.value = it }
        )
        // If personCount was null and the picker was never moved, Done calls setPersonCount(0)
        // instead of clearing the count.
        ConfirmButtons(
            subtitle = stringResource(R.string.done),
            actionText = stringResource(R.string.clear),
            onConfirm = {
                setPersonCount(state.value)
                dismiss()
            },
            onClear = {
                clearPersonCount()
                dismiss()
            }
        )
    }
}
