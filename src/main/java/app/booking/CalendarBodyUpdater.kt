/*
 * Bundles a modifier, three display flags and eight callbacks, and when invoked inside a
 * composition forwards all of them unchanged to PricingSection.
 */
package app.booking

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class CalendarBodyUpdater(
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val selected: Boolean,
    private val onPreviousClick: () -> Unit,
    private val onNextClick: () -> Unit,
    private val showHeader: Boolean,
    private val onTodayClick: () -> Unit,
    private val onMonthClick: () -> Unit,
    private val onSelectDay: () -> Unit,
    private val highlighted: Boolean,
    private val onLongPress: () -> Unit,
    private val onReset: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Each value goes in as a named argument under its own name, so the many same-typed
        // callbacks cannot swap even if parameter order differs on either side.
        PricingSection(
            modifier = modifier,
            enabled = enabled,
            selected = selected,
            onPreviousClick = onPreviousClick,
            onNextClick = onNextClick,
            showHeader = showHeader,
            onTodayClick = onTodayClick,
            onMonthClick = onMonthClick,
            onSelectDay = onSelectDay,
            highlighted = highlighted,
            onLongPress = onLongPress,
            onReset = onReset
        )
    }
}
