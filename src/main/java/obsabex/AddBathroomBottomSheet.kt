/*
 * Shows a bottom sheet for entering a bathroom's fixtures, holding one RoomArea in Compose state
 * that every fixture row reads and replaces. The six fixture items all receive the same
 * MutableState, so a change in one row is seen by the others and by submit. Submit hands the
 * current RoomArea to onSubmitClick. Hiding the sheet scrolls the list to the top and resets the
 * state to a blank bathroom through AddBathroomSheetEffect.
 */
package obsabex

import D.t_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.BottomSheetHeader
import app.ui2.TitledTopBar
import room.model.RoomArea

@Composable
fun AddBathroomBottomSheet(
    roomId: Long,
    roomArea: RoomArea?,
    showSheet: Boolean,
    onSubmitClick: (RoomArea) -> Unit,
    onCloseClick: () -> Unit
) {
    // Keyed on roomArea's id only, so a new roomArea with the same id keeps the edited state,
    // while a different id or a switch to null rebuilds it. With null, the start value is a blank
    // bathroom for roomId with id 0 and no attributes.
    val roomAreaState = remember(
        roomArea?.id
    ) {
        mutableStateOf(
            roomArea ?: RoomArea(
                id = 0L,
                roomName = "BathRoom",
                roomFaName = "BathRoom",
                cynoVo = listOf(),
                listingId = roomId
            )
        )
    }

    val listState = rememberLazyListState()

    // Runs on first composition and on each change of showSheet. Whenever showSheet is false, the
    // list jumps to item 0 and the state becomes a blank bathroom, even if it was seeded from
    // roomArea.
    LaunchedEffect(
        showSheet
    ) {
        AddBathroomSheetEffect(
            showSheet,
            listState,
            roomId,
            roomAreaState
        )
    }

    Column {

        // The close action is remembered per onCloseClick, so the same object is reused across
        // recompositions.
        TitledTopBar(
            modifier = Modifier.fillMaxWidth(),
            title = BathroomComposables.titleContent,
            actions = {
                IconButton(
                    onClick = remember(onCloseClick) { BottomSheetCloseAction(onCloseClick) },
                    content = BathroomComposables.iconContent
                )
            },
            elevation = 1.dp
        )

        LazyColumn(
            modifier = t_2.e(Modifier.fillMaxWidth())
                .padding(horizontal = 16.dp),
            state = listState,
            contentPadding = PaddingValues(vertical = 10.dp)
        ) {
            item {
                BathroomComposables.headerItemContent()
            }

            item {
                WashBasinItemContent(roomAreaState)
            }

            item {
                IranianToiletItem(roomAreaState)
            }

            item {
                ToiletItem(roomAreaState)
            }

            item {
                ChairToiletItem(roomAreaState)
            }

            item {
                ShowerItemContent(roomAreaState)
            }

            item {
                BathtubItemContent(roomAreaState)
            }
        }

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(colorResource(R.color.light_grey))
        )

        // The submit lambda reads roomAreaState.value when it is clicked, not when it is
        // remembered, so it sends the latest edits from the rows.
        BottomSheetHeader(
            modifier = Modifier.fillMaxWidth(),
            title = stringResource(R.string.add_bathroom),
            subtitle = stringResource(R.string.confirm_save),
            enabled = true,
            onSubmit = remember(
                onSubmitClick,
                roomAreaState
            ) { { onSubmitClick(roomAreaState.value) } },
            onClose = onCloseClick
        )
    }
}
