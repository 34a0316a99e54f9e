package ir.cyvimex.lanberel.in_out_list

import Q.t_2
import androidx.compose.foundation.ScrollState
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import app.util.date.JalaliDate
import components.TitledTopBar
import app.inoutlist.ui.InOutListComposables
import time.TimestampDate

@Composable
internal fun ScreenContent(
    scrollState: ScrollState,
    fragment: InOutListFragment,
) {
    // The bar is flat at the top and gains elevation only once the content has scrolled.
    TitledTopBar(
        elevation = if (scrollState.value > 0) t_2.a else 0,
        titleRow = {
            val targetDate = fragment.navArgsLazy.arg.targetDate
            val date = targetDate?.let { JalaliDate(it).apply { timestamp = TimestampDate(it.time) } }
            Text(
                text = date?.let { "${it.weekdayName()} ${it.dayOfMonth()} ${it.monthName()} ${it.year()}" }.orEmpty()
            )
        },
        leftComposables = {
            IconButton(onClick = { fragment.findNavController().navigateUp() }, content = InOutListComposables.emptyContentLambda)
        },
    )
}
