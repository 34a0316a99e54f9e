/*
 * Shows the room-type selection step. While the view model's room types load it shows a centred
 * indicator, and once they arrive it lays out the content, the type list and two bottom sheets; an
 * error or empty result draws nothing. Effects keyed on the shared registration state copy its
 * rent-type values and any existing room detail into the view model's state, writing state.value
 * directly. Another effect collects view model events and passes the room id of NavigateToNextStep
 * to the navigation callback. One remembered coroutine scope and the sheet states are handed to
 * the children so they can move the sheets.
 */
package app.roomtype.select

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.common.result.Result2
import app.common.result.Result2.Error
import app.common.result.Result2.Loading
import app.common.result.Result2.Ok
import app.ui2.BottomSheet
import app.ui2.BottomSheetIndicator
import app.ui2.SwipeableAnchor
import app.ui2.rememberBottomSheetState
import app.bradador.NewRoomRegistrationState
import kotlinx.coroutines.launch

@Composable
fun SelectRoomTypeScreen(
    viewModel: RoomTypeViewModel,
    sharedState: NewRoomRegistrationState,
    navigateToNextStep: (roomId: Long) -> Unit
) {
    // Re-runs whenever the shared attribute result changes; if asOk yields nothing, the empty
    // fallback list means no rent types are written.
    LaunchedEffect(sharedState.allAttributes) {
        if (sharedState.allAttributes.hasData()) {
            val allAttributes = sharedState.allAttributes.asOk()?.data ?: emptyList()
            // Without an attribute named "RentType", roomRentTypes is left as it was.
            allAttributes
                .firstOrNull { it.attributeName == "RentType" }
                ?.attributeValues?.let { attributeValues ->
                    viewModel.state.value =
                        viewModel.state.value.copy(roomRentTypes = Ok(attributeValues))
                }
        }
    }

    val state by viewModel.state.collectAsStateWithLifecycle()

    // Keyed on a constant, so the collector starts once on entering composition and runs until the
    // screen leaves; events other than NavigateToNextStep are ignored.
    LaunchedEffect(true) {
        viewModel.eventFlow.collect { event ->
            when (event) {
                is RoomTypeEvent.NavigateToNextStep -> {
                    events@ run {
                        val roomId = event.roomId

                        navigateToNextStep(roomId)
                    }
                }
                else -> {}
            }
        }
    }

    LaunchedEffect(sharedState.roomDetail) {
        // Does nothing until the room detail is an Ok result carrying data, and runs again each
        // time it changes.
        val roomDetail = sharedState.roomDetail.asOk()?.data ?: return@LaunchedEffect

        val navRoomId = sharedState.roomId

        viewModel.state.value = viewModel.state.value.copy(roomId = navRoomId)
        // A room detail without a room type id is forwarded as -1.
        viewModel.setRoomTypeId(
            roomTypeId = roomDetail.roomTypeId ?: -1L
        )
        // Searches the attributes of every room area for id "RentType"; its value id, or "-1" when
        // that is null, becomes the selected name.
        roomDetail.roomAreas?.flatMap { it.cynoVo ?: emptyList() }
            ?.firstOrNull { attr -> attr.attributeId == "RentType" }?.let {
                viewModel.setSelectedRoomTypeName(
                    selectedRoomTypeName = it.attributeValueId ?: "-1"
                )
            }

        // Launched in the view model's scope rather than this effect's, so restarting the effect
        // or leaving composition does not cancel it.
        viewModel.viewModelScope.launch {
            viewModel.setInitialRoomType(navRoomId)
        }
    }

    when(val roomTypes = state.roomTypes) {
        is Loading -> Box(
            modifier = Modifier.fillMaxSize()
        ) {
            BottomSheetIndicator(modifier = Modifier.align(Alignment.Center))
        }
        is Error, Result2.Empty -> {}
        is Ok -> {
            // A null list renders nothing, the same as the error and empty cases.
            if (roomTypes.data != null) {

                val coroutineScope = rememberCoroutineScope()

                // Starts collapsed and survives recomposition; flipping it rebuilds rentTypesState
                // below.
                val rentTypesExpanded = remember { mutableStateOf(false) }
                // Shows only the first three rent types until the list is expanded
                val rentTypesState = remember(rentTypesExpanded.value) {
                    // Keyed only on the flag, so a new list arriving while the flag is unchanged
                    // keeps the old snapshot; collapsed, five types show as three, and two stay
                    // two.
                    mutableStateOf(
                        value = if (rentTypesExpanded.value) roomTypes.data!!
                        else roomTypes.data!!.take(3)
                    )
                }

                // Both sheets start at the collapsed anchor and differ only in the second
                // argument.
                val sheetState = rememberBottomSheetState(SwipeableAnchor.CollapsedAnchor(), true)
                val rentSheetState = rememberBottomSheetState(SwipeableAnchor.CollapsedAnchor(), false)

                // Opens the rejection reasons sheet whenever a non-empty value arrives; an empty
                // one leaves the sheet where it is.
                LaunchedEffect(state.rejectionReasons) {
                    if (state.rejectionReasons.isNotEmpty()) {
                        rentSheetState.expand()
                    }
                }

                // The sheets are placed after the layout inside the same box, so they draw on top
                // of the content and list.
                BoxWithConstraints {
                    ConstraintLayout(
                        modifier = Modifier.fillMaxSize()
                    ) {

                        // Both children read the same rentTypesState, but only this one gets the
                        // expanded flag and the type sheet's state.
                        RoomTypeScreenContent(
                            viewModel = viewModel,
                            state = state,
                            rentTypesState = rentTypesState,
                            rentTypesExpanded = rentTypesExpanded,
                            coroutineScope = coroutineScope,
                            sheetState = sheetState
                        )

                        RoomTypeListContent(
                            viewModel = viewModel,
                            rentTypesState = rentTypesState
                        )
                    }

                    BottomSheet(
                        sheetState = sheetState
                    ) {
                        RoomTypeBottomSheet(
                            coroutineScope = coroutineScope,
                            sheetState = sheetState
                        )
                    }

                    BottomSheet(
                        sheetState = rentSheetState
                    ) {
                        // Gets the whole state, whose rejectionReasons also decide when this sheet
                        // is expanded above.
                        RejectionReasonsBottomSheet(
                            coroutineScope = coroutineScope,
                            sheetState = rentSheetState,
                            state = state
                        )
                    }
                }
            }
        }
    }
}
