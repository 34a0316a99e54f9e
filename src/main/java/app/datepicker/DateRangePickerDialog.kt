/*
 * Builds a legend panel of sample day cells: a top bar whose close button calls onDismiss, then
 * seven rows that each draw one day cell beside a title and subtitle taken from string resources.
 * Every row reuses one remembered day built from today's date and the two prices. Rows vary it
 * either by copying its price data with one flag set or by passing a prepared range selection.
 * DateRangeSection lays out each row and hands its cell arguments straight to DayCell.
 */
package app.datepicker

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.calendar.CellPosition
import app.util.date.DateHelper
import app.model.DayEntity
import app.model.DayPriceEntity
import app.common.result.UInt
import app.calendar.selection.RangeCalendarSelection
import app.theme.LocalOtgColors
import app.theme.ThemeDefaults
import app.theme.subtitle
import app.theme.title
import java.util.Date

@Composable
internal fun showDateRangeDialog(price: Int, mainPrice: Int, onDismiss: () -> Unit) {
    // Remembered so the sample day is built once and kept across recompositions; requireNotNull
    // throws if the date conversion yields null. The fifth price argument compares the prices:
    // mainPrice 100 and price 120 gives 100 < 120, so true.
    val day = remember {
        val today = requireNotNull(DateHelper.toJalali(DateHelper.today().date))
        DayEntity(
            today.day,
            Date(),
            DayPriceEntity(
                UInt(mainPrice),
                UInt(price),
                false,
                false,
                UInt(mainPrice) < UInt(price),
                IntRange.EMPTY,
                false,
                false
            )
        )
    }
    // The positions are remembered too, so every recomposition sees the same instances;
    // afterToggleCell is the selected cell in six of the seven rows.
    val startCell = remember { CellPosition(CellPosition.pack(1, 1)) }
    val endCell = remember { CellPosition(CellPosition.pack(1, 5)) }
    val afterToggleCell = remember { CellPosition(CellPosition.pack(1, 2)) }
    Column(modifier = Modifier.padding(bottom = 8.dp)) {
        TopAppBar(
            title = DialogButtonsSingletons.confirmTextLambda,
            navigationIcon = {
                IconButton(onClick = onDismiss, content = DialogButtonsSingletons.closeIconLambda)
            }
        )
        // Only this row passes afterToggleCell as the focused cell as well, instead of the default
        // focused position.
        DateRangeSection(
            day,
            afterToggleCell,
            afterToggleCell,
            title = stringResource(2131886527),
            subtitle = stringResource(2131886528)
        )
        DateRangeSection(
            day,
            afterToggleCell,
            title = stringResource(2131886513),
            subtitle = stringResource(2131886514)
        )
        // copy leaves the remembered day untouched and yields a variant whose price data differs
        // only in the flag set here.
        DateRangeSection(
            day.copy(data = day.data.copy(isBlocked = true)),
            afterToggleCell,
            title = stringResource(2131886516),
            subtitle = stringResource(2131886517)
        )
        DateRangeSection(
            day.copy(
                data = day.data.copy(
                    isInstant = true
                )
            ),
            afterToggleCell,
            title = stringResource(2131886518),
            subtitle = stringResource(2131886519)
        )
        DateRangeSection(
            day.copy(
                data = day.data.copy(
                    isPublicHoliday = true
                )
            ),
            afterToggleCell,
            title = stringResource(2131886520),
            subtitle = stringResource(2131886521)
        )
        // Start from an empty set: more than one selected day resets it, then the start cell is toggled.
        val toggledDays = sortedSetOf(*sortedSetOf<CellPosition>().toTypedArray())
        // Traced from the empty set: size 0 clears nothing, and startCell is absent, so it is
        // added; the selection is thus built from startCell alone before endCell is toggled.
        if (toggledDays.size > 1) {
            toggledDays.clear()
        }
        if (toggledDays.contains(startCell)) {
            toggledDays.remove(startCell)
        } else {
            toggledDays.add(startCell)
        }
        // The set is copied into a new sorted set, and toggleDay takes the packed value rather
        // than the CellPosition.
        val rangeSelection = RangeCalendarSelection(sortedSetOf(*toggledDays.toTypedArray()))
        rangeSelection.toggleDay(endCell.packed)
        DateRangeSection(
            day,
            afterToggleCell,
            selection = rangeSelection,
            title = stringResource(2131886522),
            subtitle = stringResource(2131886523)
        )
        val singleSelection = RangeCalendarSelection(sortedSetOf(*sortedSetOf<CellPosition>().toTypedArray()))
        // This second selection starts empty and toggles only startCell, which is also this row's
        // selected cell.
        singleSelection.toggleDay(startCell.packed)
        DateRangeSection(
            day,
            startCell,
            selection = singleSelection,
            title = stringResource(2131886524),
            subtitle = stringResource(2131886525)
        )
    }
}

/**
 * Lays out one legend row: a day cell a seventh of the row wide with a 0.85 width-to-height ratio,
 * an 8 dp gap, then the title over the subtitle. Callers may omit the focused cell and the
 * selection, which default to a fixed position and an empty selection.
 */
@Composable
fun DateRangeSection(
    day: DayEntity<DayPriceEntity>,
    selectedCell: CellPosition,
    focusedCell: CellPosition = CellPosition(CellPosition.pack(0, 1)),
    selection: RangeCalendarSelection = RangeCalendarSelection(),
    title: String,
    subtitle: String
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The trailing lambda ignores its argument and returns this row's day every time.
        DayCell(
            Modifier.fillMaxWidth(1f / 7).aspectRatio(0.85f),
            day,
            focusedCell,
            null,
            selection,
            selectedCell,
            null,
            null,
            false,
            false,
            false
        ) { _ -> day }
        Spacer(Modifier.width(8.dp))
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(title, style = ThemeDefaults.LocalTypography.current.title)
            Spacer(Modifier.height(4.dp))
            // Only the subtitle sits inside this provider, so it alone takes the secondary text
            // color.
            CompositionLocalProvider(LocalContentColor provides LocalOtgColors.current.textSecondary) {
                Text(subtitle, style = ThemeDefaults.LocalTypography.current.subtitle)
            }
        }
    }
}
