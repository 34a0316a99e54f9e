/*
 * Stores a modifier, a RoomStatus page state, four click callbacks and an enabled flag, and when
 * invoked inside a composition renders RoomSettingsSection with every one passed through by the
 * same name.
 */
package app.booking

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.RoomStatus

class CalendarNavigationUpdater(
    private val modifier: Modifier,
    private val pageState: RoomStatus,
    private val onPrevious: () -> Unit,
    private val onNext: () -> Unit,
    private val onToday: () -> Unit,
    private val enabled: Boolean,
    private val onSelect: () -> Unit
) {
    @Composable
    operator fun invoke() {
        RoomSettingsSection(
            modifier = modifier,
            pageState = pageState,
            onPrevious = onPrevious,
            onNext = onNext,
            onToday = onToday,
            enabled = enabled,
            onSelect = onSelect
        )
    }
}
