/*
 * Draws the screen's top bar. The title is the nav arg's target date, formatted through JalaliDate
 * as day name, day, month name and year separated by spaces. The back icon navigates up.
 */
package ir.cyvimex.lanberel.in_out_list

import androidx.compose.material.AppBarDefaults
import androidx.compose.foundation.ScrollState
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import app.util.date.JalaliDate
import app.ui2.TitledTopBar
import app.inoutlist.ui.InOutListComposables
import app.util.date.TimestampDate

@Composable
internal fun ScreenContent(
    scrollState: ScrollState,
    fragment: InOutListFragment,
) {
    // Elevation follows scrolling: at scrollState.value 0 the bar is flat (0.dp), and at any
    // positive offset, such as 120, it takes AppBarDefaults.TopAppBarElevation.
    TitledTopBar(
        tonalElevation = if (scrollState.value > 0) AppBarDefaults.TopAppBarElevation else 0.dp,
        title = {
            val targetDate = fragment.navArgsLazy.arg.targetDate
            val date = targetDate?.let { JalaliDate(it).apply { parts = TimestampDate(it.time) } }
            Text(
                text = date?.let { "${it.dayName2} ${it.dayText} ${it.monthName2} ${it.yearText}" }.orEmpty()
            )
        },
        navigationIcon = {
            IconButton(onClick = { fragment.findNavController().navigateUp() }, content = InOutListComposables.emptyContentLambda)
        },
    )
}
