package app.peldadex

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.booking.ui.RoomAreaRow
import app.di.FormatUtils
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import listing.joinAttributes

/**
 * The form of the bedroom and living-room step as LazyList content, in on-screen order: the hall
 * count with a row for each hall still to define and each saved hall, then the same for bedrooms,
 * then the bedding. A row still to define opens its sheet for a new area (the selection cleared);
 * a saved row opens it on that area.
 */
internal fun BedroomScreenContent(
    viewModel: BedroomLivingViewModel,
    state: MutableState<BedroomAndLivingRoomState>,
    scope: CoroutineScope,
    livingRoomSheetState: SwipeableState,
    selectedId: MutableState<Long?>,
    bedroomSheetState: SwipeableState
): LazyListScope.() -> Unit = {
    item(content = BedroomLivingLambdaCache.labelLambda)
    item { HallCountItem(viewModel, state) }
    items(state.value.hallCount) { index ->
        RoomAreaItemContent(index, viewModel, scope, livingRoomSheetState, selectedId)
    }
    items(state.value.hallAreas, key = RoomAreaIdSelector, contentType = NullContentTypeFactory) { area ->
        RoomAreaRow(
            area.id,
            stringResource(R.string.spaces),
            area.cynoVo.orEmpty().joinAttributes(),
            remember(viewModel) { DeleteRoomAreaRequestHandler(viewModel) },
            remember(scope, livingRoomSheetState) { BedroomSliderCallback(scope, livingRoomSheetState, selectedId) }
        )
        Spacer(Modifier.height(4.dp))
    }
    item(content = BedroomLivingLambdaCache.spacer20Lambda)
    item { RoomCountItemContent(viewModel, state)(this) }
    items(state.value.bedroomCount) { index ->
        RoomAreaRow(
            index.toLong(),
            stringResource(R.string.bedroom) + " " + FormatUtils.formatLocalized(index + 1),
            null,
            remember(viewModel) { DecreaseBedroomCallback(viewModel) },
            remember(scope, bedroomSheetState) { ClearValueCallback(scope, bedroomSheetState, selectedId) }
        )
        Spacer(Modifier.height(6.dp))
    }
    items(state.value.bedRoomAreas, key = RoomAreaIdSelector, contentType = NullContentTypeFactory) { area ->
        val isMaster = area.cynoVo?.any { it.attributeId == "IsMasterBedRoom" && it.value == "1" } == true
        RoomAreaRow(
            area.id,
            stringResource(if (isMaster) R.string.master_bedroom else R.string.bedroom),
            area.cynoVo.orEmpty().joinAttributes(),
            remember(viewModel) { DeleteRoomAreaRequestHandler(viewModel) },
            remember(scope, bedroomSheetState) { BedroomSliderCallback(scope, bedroomSheetState, selectedId) }
        )
        Spacer(Modifier.height(4.dp))
    }
    item(content = BedroomLivingLambdaCache.spacer24Lambda)
    item { BedroomSectionItem(viewModel, state) }
    item(content = BedroomLivingLambdaCache.spacer48Lambda)
}
