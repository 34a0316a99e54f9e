package building.facilities

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui2.SwipeableState
import app.ui4.ErrorDialog
import kotlinx.coroutines.CoroutineScope

/**
 * Represents the bottom sheet for managing building facilities.
 *
 * @param scope The coroutine scope for launching tasks.
 * @param viewModel The state holder for swipeable UI components.
 */
public class BuildingFacilitiesBottomSheet(
    private val scope: CoroutineScope,
    private val viewModel: SwipeableState,
) {

    /**
     * Composable function that provides the content of the bottom sheet.
     *
     * @param scopex The ColumnScope for the composable.
     */
    @Composable
    public operator fun invoke(scopex: ColumnScope) {
        // Remember the launchSaveFacilities function to avoid recreation upon recomposition.
        val launchSaveFacilities = remember(scope, viewModel) {
            // Keyed on scope and viewModel, so a new handler is built only when either changes.
            // Otherwise ErrorDialog keeps the same instance across recompositions. Confirming
            // collapses the sheet; no dismiss handler is passed.
            LaunchSaveFacilities(scope, viewModel)
        }

        // Display the dialog with its confirm action.
        ErrorDialog(
            onCloseClick = launchSaveFacilities,
        )
    }
}
