package app.ui5

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.R
import app.bradador.NewRoomRegistrationState
import app.ui2.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The step's form, its button bar and its guide button (written from its callers): lays out
 * [ScreenContent] in this ConstraintLayout. When the content's helpers change, its callback sets the
 * trigger that the content reads (a value that never compares equal), so the content composes again.
 */
@Composable
fun ConstraintLayoutScope.BuildingInfoContent(
    data: BuildingInfoState,
    viewModel: AttributeEditorViewModel,
    sharedState: NewRoomRegistrationState,
    context: Context,
    navigateBack: () -> Unit,
    scope: CoroutineScope,
    sheetState: SwipeableState,
) {
    val refreshTrigger = remember { mutableStateOf(Unit, neverEqualPolicy()) }
    val selectionState = remember { mutableStateOf(data.showFloorError) }
    ScreenContent(refreshTrigger, this, { refreshTrigger.value = Unit }, selectionState, viewModel, sharedState, context, navigateBack, scope, sheetState)()
}

/** The step's guide page in its sheet (written from its caller); closing it collapses the sheet. */
@Composable
fun BuildingInfoSheet(scope: CoroutineScope, sheetState: SwipeableState) {
    Column {
        PageScreen.showPage(stringResource(R.string.screen_building_info)) { scope.launch { sheetState.collapse() } }
    }
}
