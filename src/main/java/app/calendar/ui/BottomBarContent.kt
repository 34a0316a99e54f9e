package app.calendar.ui

import D.B0_2
import app.common.result.PickerResult
import app.ui2.PairAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import java.util.Date

/**
 * Represents the content of the bottom bar.
 *
 * Lays out a PairAction whose first slot gets the picker state and callbacks and whose
 * second slot holds the action button.
 */
class BottomBarContent(
    val state: MutableState<DatePickerState>,
    val onChange: (PickerResult.Range<Date>) -> Unit,
    val onFirstAction: () -> Unit,
    val onSecondAction: () -> Unit
) {
    /**
     * The first slot gets the picker state and callbacks. The button gets both actions, with the
     * second action passed first. The third argument is null.
     */
    @Composable
    operator fun invoke(scope: B0_2) = PairAction(
        { SelectionSummary(state, onFirstAction, onChange)(this) },
        { ButtonContent(onSecondAction, onFirstAction)(this) },
        null,
    )
}
