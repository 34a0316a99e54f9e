/*
 * Shows a parking form as a column: a top bar with a title and a close button, a scrolling list
 * with the type options, two flags and a description, and an action bar below. Every edit replaces
 * parkingInfoSt with a modified copy of the ParkingInfo. onSubmit gets that copy only on Add,
 * while the close icon and the secondary button call onCloseClick and leave the caller's value
 * untouched.
 */
package app.profile.name

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.booking.ui.CheckboxRow
import app.booking.ui.LabelText
import app.booking.ui.RadioOptionGroup
import app.booking.ui.labeledTextField
import app.theme.LocalTypography
import app.ui2.ActionButtons
import app.ui2.MaxLinesTextTransformation
import app.ui2.TitledTopBar
import app.venue.ParkingInfo
import ir.cyvimex.app.R
import kotlinx.collections.immutable.toImmutableList

/**
 * The parking form, as [PoolInfoBottomSheet] is the pool's: the parking type, whether the parking is
 * intrusive or small, and a description. Edits stay in a local copy until Add submits it; the
 * view model checks that a type is chosen.
 */
@Composable
fun ParkingInfoBottomSheet(
    parkingInfo: ParkingInfo, scrollToTop: Boolean, onSubmit: (ParkingInfo) -> Unit, onCloseClick: () -> Unit
) {
    // Keyed on parkingInfo, so when the caller passes a value that differs, the local copy
    // restarts from it and any unsubmitted edits are dropped.
    val parkingInfoSt = remember(parkingInfo) { mutableStateOf(parkingInfo) }
    val lazyListState = rememberLazyListState()

    // Runs on first composition and again whenever scrollToTop changes, in either direction,
    // scrolling the list back to its first item.
    LaunchedEffect(key1 = scrollToTop) {
        lazyListState.animateScrollToItem(0)
    }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TitledTopBar(
            modifier = Modifier.fillMaxWidth(1f),
            title = {
                Text(
                    text = if (parkingInfoSt.value.id == 0L) {
                        stringResource(R.string.parking_info)
                    } else {
                        stringResource(R.string.edit_parking_info)
                    }, fontSize = 16.sp, fontWeight = FontWeight.Bold,
                    style = LocalTypography.current.buttonXs,
                )
            },
            actions = {
                IconButton(
                    onClick = remember(onCloseClick) { PoolInfoCloseAction(onCloseClick) },
                ) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            })

        // weight(1f) gives the list the height left between the top bar and the buttons, so the
        // buttons stay on screen while the list scrolls.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(horizontal = 16.dp),
            state = lazyListState,
            contentPadding = PaddingValues(vertical = 10.dp)
        ) {
            // type is a pair of the group's title and its options. A click rebuilds the options
            // with isChecked true only where the id equals the selected one, e.g. ids 1, 2, 3 with
            // 2 checked and 3 clicked leave only 3 checked.
            RadioOptionGroup(
                title = parkingInfoSt.value.type.first,
                options = parkingInfoSt.value.type.second.toImmutableList(),
                enabled = true,
                onRadioButtonClick = { selected ->
                    parkingInfoSt.value = parkingInfoSt.value.copy(type = parkingInfoSt.value.type.copy(second =
                        parkingInfoSt.value.type.second.map { it.copy(isChecked = it.id == selected.id) }))
                }
            )
            // Each checkbox writes only its own flag into the local copy.
            item {
                CheckboxRow(
                    title = stringResource(R.string.intrusive_parking),
                    isChecked = parkingInfoSt.value.isIntrusiveParking,
                    onCheckChanged = { parkingInfoSt.value = parkingInfoSt.value.copy(isIntrusiveParking = it) }
                )
            }
            item {
                CheckboxRow(
                    title = stringResource(R.string.small_parking),
                    isChecked = parkingInfoSt.value.isSmallParking,
                    onCheckChanged = { parkingInfoSt.value = parkingInfoSt.value.copy(isSmallParking = it) }
                )
            }
            item {
                Spacer(modifier = Modifier.height(12.dp))
                LabelText(label = stringResource(R.string.parking_description), required = false)
                Spacer(modifier = Modifier.height(6.dp))
                // Description edits write to the local copy, not to the caller, until Add submits
                // it.
                labeledTextField(
                    modifier = Modifier,
                    label = stringResource(R.string.parking_description_placeholder_title),
                    placeholder = stringResource(R.string.parking_description_placeholder),
                    value = parkingInfoSt.value.description, visualTransformation = MaxLinesTextTransformation(3),
                    keyboardOptions = KeyboardOptions.Default,
                    onTextChanged = { parkingInfoSt.value = parkingInfoSt.value.copy(description = it) },
                )
            }
        }

        Divider(modifier = Modifier.fillMaxWidth(1f))
        // Add passes the current local copy to onSubmit; the secondary button calls onCloseClick,
        // as the close icon does through PoolInfoCloseAction.
        ActionButtons(
            modifier = Modifier.fillMaxWidth(1f), text = stringResource(R.string.add),
            secondaryText = stringResource(R.string.no_thanks), enabled = true,
            onAction = { onSubmit(parkingInfoSt.value) }, onSecondaryAction = { onCloseClick() }
        )
    }
}
