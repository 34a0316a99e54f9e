/*
 * Draws the room type step inside a ConstraintLayout: a list of choices laid out against a submit
 * bar, and two bottom sheets, one with the notice about approved rooms and one with the review's
 * rejection reasons. The list and the bar are linked through the shared SubmitBar reference. The
 * bar is placed under that reference, and the list's constraint block is given the same reference.
 * The submit bar collects the view model's state itself, while the list gets its state from the
 * caller. Both sheets close by collapsing the given SwipeableState on the given coroutine scope.
 */
package app.roomtype.select

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.bradador.model.RoomType
import app.theme.Button
import app.theme.ButtonWithEnabled
import app.theme.LocalAppColors
import app.theme.ThemeDefaults
import app.ui2.SwipeableState
import app.ui2.TitledTopBar
import icons2.CloseIcon
import ir.cyvimex.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The step's submit bar; the list above it ends at its top. */
private val SubmitBar = ConstrainedLayoutReference("room_type_submit_bar")

/**
 * The room type list (ProfileLazyListBuilder's rows: the room types, three until expanded, then
 * the rent types), from the top of the screen down to the submit bar.
 */
@Composable
internal fun ConstraintLayoutScope.RoomTypeScreenContent(
    viewModel: RoomTypeViewModel,
    state: RoomTypeState,
    rentTypesState: MutableState<List<RoomType>>,
    rentTypesExpanded: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    sheetState: SwipeableState,
) {
    // The list builder gets a State holder rather than a plain value, so its rows read whatever
    // state was passed most recently when they run.
    val uiState = rememberUpdatedState(state)
    // createRef gives the list its own reference, and SpreadConstraintBlock takes SubmitBar, so
    // the list's bounds follow where the bar is placed.
    LazyColumn(
        modifier = Modifier
            .constrainAs(createRef(), SpreadConstraintBlock(SubmitBar))
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        content = ProfileLazyListBuilder(rentTypesState, uiState, viewModel, rentTypesExpanded),
    )
}

/** The submit bar at the bottom: it saves the picks, or marks the missing ones (CheckRequiredFieldsAction). */
@Composable
internal fun ConstraintLayoutScope.RoomTypeListContent(
    viewModel: RoomTypeViewModel,
    rentTypesState: MutableState<List<RoomType>>,
) {
    // The bar collects the view model's state on its own, so its enabled flag follows saving
    // without the caller passing state in.
    val state by viewModel.state.collectAsState()
    Column(Modifier.constrainAs(SubmitBar, TopConstraintBlock).fillMaxWidth()) {
        Divider()
        // The click action is remembered per view model, so recompositions reuse one lambda. The
        // button stays disabled while isSaving is true, which blocks a second submit during a
        // save.
        Button(
            onClick = remember(viewModel) { CheckRequiredFieldsAction(viewModel) },
            enabled = !state.isSaving,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .fillMaxWidth(),
        ) {
            Text(stringResource(R.string.btn_submit))
        }
    }
}

/** The sheet that tells that an approved room's type is changed through a new review. */
@Composable
internal fun RoomTypeBottomSheet(coroutineScope: CoroutineScope, sheetState: SwipeableState) {
    // The trailing Unit makes the lambda return Unit instead of the launched Job, so the same
    // lambda fits both the close icon's onClick and the button's onClick.
    val close = { coroutineScope.launch { sheetState.collapse() }; Unit }
    Column {
        TitledTopBar(
            modifier = Modifier.fillMaxWidth(),
            title = TitleTextContent(stringResource(R.string.room_type_title)),
            navigationIcon = {
                IconButton(onClick = close) { Icon(imageVector = CloseIcon.CloseIcon, contentDescription = null) }
            },
        )
        Spacer(Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.room_edit_approved_hint),
            color = LocalAppColors.current.textPrimary,
            style = ThemeDefaults.LocalTypography.current.bodySm,
            modifier = Modifier.padding(horizontal = 20.dp),
        )
        Divider(Modifier.padding(top = 12.dp))
        // This button only collapses the sheet, exactly like the close icon, and leaves the picks
        // unchanged.
        ButtonWithEnabled(
            onClick = close,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .fillMaxWidth(),
        ) {
            Text(stringResource(R.string.btn_submit))
        }
    }
}

/** The review's reasons for turning the room down (ReasonsContent); closing collapses the sheet. */
@Composable
internal fun RejectionReasonsBottomSheet(
    coroutineScope: CoroutineScope,
    sheetState: SwipeableState,
    state: RoomTypeState,
) {
    // Only the rejection reasons are read from state. The close callback launches the collapse on
    // the given scope.
    ReasonsContent(state.rejectionReasons) { coroutineScope.launch { sheetState.collapse() } }
}
