/*
 * Builds a room-layout form as a sequence of lazy-list entries: a size label, a hall count slider,
 * hall entries, hall area rows, a bedroom count slider, bedroom rows, bedroom area rows, a
 * mattress counter and a master bedroom slider, with white spacers between them. List sizes and
 * sections are read from state.value each time the list content runs, so changing counts or room
 * areas reshapes the list. Edits go back to BedroomLivingViewModel, and row edit callbacks write
 * the chosen id into selectedId before a swipeable sheet is expanded.
 */
package app.peldadex

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.booking.ui.AmenityCounter
import app.booking.ui.RoomAreaRow
import app.ui.components2.TextUtils2
import app.ui2.SwipeableState
import app.util.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import listing.joinAttributes
import room.model.RoomArea

/**
 * Used as a lazy list's content lambda. effect and selectedId are handed to BedroomSliderCallback
 * for hall area rows, while bedroom rows and bedroom area rows expand livingRoomEffect directly,
 * writing selectedId first.
 */
internal class FormViewModel(
    private val viewModel: BedroomLivingViewModel,
    private val state: MutableState<BedroomAndLivingRoomState>,
    private val scope: CoroutineScope,
    private val effect: SwipeableState,
    private val selectedId: MutableState<Long>,
    private val livingRoomEffect: SwipeableState
) : (LazyListScope) -> Unit {

    /* ──────────────────── public entry ──────────────────── */

    override operator fun invoke(lazy: LazyListScope) = with(lazy) {

        item { Label(Modifier) }

        item { HallCountItem(viewModel, state) }

        // Adds one RoomAreaItemContent per hall in hallCount; the index is ignored, so every entry
        // receives the same viewModel, scope, effect and selectedId.
        items(state.value.hallCount) {
            RoomAreaItemContent(
                viewModel = viewModel,
                scope = scope,
                effect = effect,
                selectedId = selectedId
            )
        }

        // Hall area rows follow the counted hall entries and are added only when roomAreas has
        // data.
        addRoomAreaSection()

        Spacer20()

        item { BookingScreenContent(viewModel, state) }

        // Bedroom rows are indexed, not keyed. The row index serves as the id passed to
        // deleteBedroom and written to selectedId, and the title is the bedroom label plus index +
        // 1 through toPersianDigits, so index 0 is shown as bedroom 1.
        items(state.value.bedroomCount) { index ->
            RoomAreaRow(
                index.toLong(),
                stringResource(R.string.bedroom) + " " + (index + 1).toPersianDigits(),
                null,
                { id -> viewModel.deleteBedroom(id) },
                { id ->
                    selectedId.value = id
                    // expand suspends, so it runs in a coroutine on scope; selectedId is set
                    // synchronously before the launch.
                    scope.launch { livingRoomEffect.expand() }
                }
            )
            Spacer(modifier = Modifier.height(6.dp))
        }

        // Bedroom area rows come after the bedroom rows under the same roomAreas data check.
        addBedRoomAreaSection()

        item { MattressSection(viewModel, state) }

        Spacer24()

        item { BedroomSectionItem(viewModel, state) }

        Spacer48()
    }

    /* ──────────────────── small fragments ──────────────────── */

    @Composable
    private fun Label(mod: Modifier) {
        // TextUtils2 resolves the size resource using the modifier and 20, and the result is shown
        // as plain text.
        val text = TextUtils2.layoutAndResolveString(mod, 20, R.string.size)
        Text(text)
    }

    /**
     * Adds a full-width white 16 dp gap as its own item between the hall and bedroom sections.
     */
    private fun LazyListScope.Spacer20() = item {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .background(White)
                .height(16.dp)
        )
    }

    private fun LazyListScope.Spacer24() = item {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .background(White)
                .height(24.dp)
        )
    }

    /**
     * Adds the final 48 dp white gap; unlike the 16 and 24 dp spacers, it sets no fillMaxWidth.
     */
    private fun LazyListScope.Spacer48() = item {
        Spacer(
            modifier = Modifier
                .background(White)
                .height(48.dp)
        )
    }

    /* ──────────────────── hall areas section ──────────────────── */

    private fun LazyListScope.addRoomAreaSection() {
        // With no room area data, the method returns before adding any rows or their spacers.
        if (!state.value.roomAreas.hasData()) return

        // Rows are keyed by room area id, and Compose requires lazy-list keys to be unique, so
        // hall area ids must not repeat. Keys also keep each row's remembered state with its area
        // when the list changes. The contentType lambda returns null for every area.
        items(
            state.value.hallAreas,
            key = { it.id },
            contentType = NullKeyFactory
        ) { room ->
            RoomAreaRow(
                room.id,
                stringResource(R.string.spaces),
                joinAttributes(room.cynoVo.orEmpty()),
                DeleteRoomAreaRequestHandler(viewModel),
                BedroomSliderCallback(
                    scope, effect, selectedId
                )
            )
            Spacer(modifier = Modifier.height(4.dp))
        }
    }

    /* ──────────────────── mattress section ──────────────────── */

    @Composable
    private fun MattressSection(
        viewModel: BedroomLivingViewModel,
        state: State<BedroomAndLivingRoomState>
    ) {
        // The mattress counter reads its count and optional description from the state parameter
        // and writes both edits into viewModel.state by copying its current value.
        AmenityCounter(
            titleLayoutModifier = null,
            title = TextUtils2.layoutAndResolveString(
                Modifier,
                20,
                R.string.rooms_iranhotel_shaf_statement
            ),
            description = stringResource(id = R.string.rrh_attribute_amenitiesdescription),
            showToast = false,
            toastText = stringResource(id = R.string.mattress_hint).toPersianDigits(),
            count = state.value.mattressCount,
            addCallback = null,
            countLabel = stringResource(id = R.string.numbers_select).toPersianDigits(),
            description2 = state.value.mattressDescription,
            description2Label = stringResource(id = R.string.optional),
            onDescriptionChange2 = {
                viewModel.state.value = viewModel.state.value.copy(
                    mattressDescription = it
                )
            }
        ) {
            // A count change replaces the whole view-model state with a copy holding the new
            // mattressCount; other fields keep the values read at that moment.
            viewModel.state.value = viewModel.state.value.copy(
                mattressCount = it
            )
        }
    }

    /* ──────────────────── bedroom areas section ──────────────────── */

    private fun LazyListScope.addBedRoomAreaSection() {
        // Uses the same guard as the hall section; rows are keyed by area id through
        // ItemIdSelector.
        if (!state.value.roomAreas.hasData()) return
        items(
            state.value.bedRoomAreas,
            key = ItemIdSelector,
            contentType = NullContentTypeFactory
        ) { room ->
            val isMaster =
                room.cynoVo?.any { it.attributeId == "IsMasterBedRoom" } == true
            // The title uses the master bedroom label when any attribute has id IsMasterBedRoom; a
            // null attribute list counts as not master because of the == true check. Deletion is
            // launched in viewModelScope, and editing selects the id and expands livingRoomEffect.
            RoomAreaRow(
                room.id,
                if (isMaster) stringResource(R.string.master_bedroom)
                else stringResource(R.string.bedroom),
                joinAttributes(room.cynoVo.orEmpty()),
                { id ->
                    viewModel.viewModelScope.launch { viewModel.deleteRoomArea(id) }
                },
                { id ->
                    selectedId.value = id
                    scope.launch { livingRoomEffect.expand() }
                }
            )

            Spacer(modifier = Modifier.height(4.dp))
        }
    }

    /* ──────────────────── bedroom section ──────────────────── */

    @Composable
    private fun BedroomSectionItem(
        viewModel: BedroomLivingViewModel,
        state: State<BedroomAndLivingRoomState>
    ) {
        // This is the master bedroom slider. onLoadForm2 fetches the minimum master area and saves
        // a bedroom area tagged RULE_MASTER_BED_ROOM, taking the passed area's value when given:
        // null uses the minimum, and an area of 18 keeps 18. onLoadForm1 deletes the master area,
        // and hasLivingAreaRoom is true whenever any room area exists.
        app.dynamicrow.action.MultiRowSlider(
            modifier = Modifier.fillMaxWidth(),
            viewModel = viewModel,
            state = state.value,
            title = stringResource(R.string.accommodation_neurologistneurosurgeon_orthopedia),
            description = stringResource(R.string.fadc33069),
            countLabel = stringResource(R.string.guest_count),
            onCountChange = { updated ->
                viewModel.state.update { it.copy(prefixBedRoomCount = updated) }
            },
            onLoadForm2 = { roomArea ->
                viewModel.getMinimumMasterBedroomArea { minArea ->
                    viewModel.addOrUpdateRoomArea(
                        RoomArea(
                            areaType = AreaType.bedRoom,
                            cynoVo = listOf(
                                RoomAttribute(
                                    attributeId = AppConstants.RULE_MASTER_BED_ROOM,
                                    attributeValue = true
                                )
                            ),
                            areaValue = roomArea?.areaValue ?: minArea.toString(),
                            areaUnitId = "SquareMeters",
                            contextId = "Apartment"
                        )
                    )
                }
            },
            initialArea = state.value.roomAreas.firstOrNull {
                // initialArea is the first master-tagged area's value as text, or "0" when no area
                // has that attribute or its value is null.
                it.cynoVo?.any { a -> a.attributeId == AppConstants.RULE_MASTER_BED_ROOM } == true
            }?.areaValue?.toString() ?: "0",
            onLoadForm1 = {
                viewModel.deleteMasterBedRoomArea("Apartment")
            },
            hasLivingAreaRoom = state.value.roomAreas.isNotEmpty(),
            updateState = { updatedAreaValue ->
                val areaValue = updatedAreaValue.text
                val updatedState = state.value.roomAreas.firstOrNull { it.areaValue == "0" }
                    ?.let { e ->
                        viewModel.addOrUpdateRoomArea(
                            e.copy(
                                areaValue = areaValue
                            )
                        )
                        // updateState first targets the first area whose areaValue is exactly "0"
                        // and saves it with the typed text; returning e marks that this write
                        // happened.
                        e
                    }

                if (updatedState == null) {
                    // The master-tagged area is resized only when no area holds "0", and if
                    // neither exists the input is dropped. For example, with a master area of 12,
                    // a living area of 0 and input 15, the living area becomes 15 and the master
                    // stays 12.
                    state.value.roomAreas.firstOrNull {
                        it.cynoVo?.any { a ->
                            a.attributeId == AppConstants.RULE_MASTER_BED_ROOM
                        } == true
                    }?.let { roomArea ->
                        viewModel.addOrUpdateRoomArea(
                            roomArea.copy(
                                areaValue = areaValue
                            )
                        )
                    }
                }
            }
        )
    }

    /* ──────────────────── booking screen ──────────────────── */

    @SuppressLint("SuspiciousIndentation")
    @Composable
    private fun BookingScreenContent(
        viewModel: BedroomLivingViewModel,
        state: State<BedroomAndLivingRoomState>
    ) {
        // This is the bedroom count slider. onCountChange stores the new count in viewModel.state,
        // then compares it with bedroomCount from the state parameter. Only a higher count adds a
        // bedroom area, so lowering the count removes no area here.
        app.dynamicrow.action.MultiRowSlider(
            title = stringResource(R.string.acr),
            description = stringResource(R.string.bedroom_descrption),
            state = state.value,
            onCountChange = {
                viewModel.state.update { s -> s.copy(bedroomCount = it) }

                if (it > state.value.bedroomCount) {
                    // The new area is tagged master only when bedroomCount, read as the callback
                    // runs, is 0: going from 0 to 1 creates the master bedroom, and 1 to 2 adds an
                    // untagged one. A jump of several steps still adds a single area.
                    viewModel.getMinimumBedroomArea { area ->
                        viewModel.addOrUpdateRoomArea(
                            RoomArea(
                                areaType = AreaType.bedRoom,
                                cynoVo = if (state.value.bedroomCount == 0) listOf(
                                    RoomAttribute(
                                        attributeId = AppConstants.RULE_MASTER_BED_ROOM,
                                        attributeValue = true
                                    )
                                ) else null,
                                areaValue = area.toString(),
                                areaUnitId = "SquareMeters",
                                contextId = "Apartment"
                            )
                        )
                    }
                }
            },
            showToast = false,
            onLoadForm2 = {
            },
            hasLivingAreaRoom = false,
            countLabel = TextUtils2.layoutAndResolveString(
                Modifier,
                20,
                R.string._1
            ) + " bedroom"
        )
    }

    /* ──────────────────── hall count slider ──────────────────── */

    @Composable
    private fun HallCountItem(
        viewModel: BedroomLivingViewModel,
        state: State<BedroomAndLivingRoomState>
    ) {
        // This is the hall count slider. A new count is stored in hallCount, and when it exceeds
        // the state parameter's hallCount, one living-room area sized at getMinimumRoomArea's
        // value is added. Lowering the count adds nothing, and minimumList is passed empty.
        app.dynamicrow.action.MultiRowSlider(
            title = stringResource(R.string.fw),
            description = stringResource(R.string.s),
            state = state.value,
            onCountChange = {
                viewModel.state.update { s -> s.copy(hallCount = it) }
                if (it > state.value.hallCount) {
                    viewModel.getMinimumRoomArea { area ->

                        viewModel.addOrUpdateRoomArea(
                            RoomArea(
                                areaType = AreaType.livingRoom,
                                areaValue = area.toString(),
                                areaUnitId = "SquareMeters",
                                contextId = "Apartment"
                            )
                        )
                    }
                }
            },
            minimumList = listOf(),
            onLoadForm2 = {
            },
            hasLivingAreaRoom = true,
            countLabel = TextUtils2.layoutAndResolveString(
                Modifier,
                20,
                R.string._1
            ) + " honeymoon"
        )
    }
}
