/*
 * Renders the active-bookings summary card for a lazy list item, picking what to draw from the
 * result held in `viewState.roomsSummary`. A loaded summary goes to `BookingStatsContent`. Its two
 * tap targets open the host bookings deep link through `DashboardFragment.navigateToTab`, with the
 * tab names "Active" and "WaitingForApproval". An error shows a retry panel that calls the view
 * model's `getHostBookingsSummary`.
 */
package ir.cyvimex.dashboard

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common.result.Result2 as Result
import ir.cyvimex.app.R
import app.dashboard.compose.DashboardState
import app.stats.ui.BookingStatsContent
import app.theme.LocalAppColors as LocalColors
import app.ui2.BottomSheetIndicator
import app.ui2.ErrorWithRetry

class ActiveTabContent(
    private val viewState: DashboardState,
    private val fragment: DashboardFragment,
) {
    /**
     * Declared as an operator extension on `LazyItemScope`, so the instance can only be invoked
     * like a function from inside a lazy list item.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, LocalColors.current.border, RoundedCornerShape(6.dp))
                .padding(8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Loading, null and `Empty` all show the same indicator, so the user cannot tell "not
            // requested yet" from "in flight".
            when (val summary = viewState.roomsSummary) {
                is Result.Ok -> {
                    val data = summary.getOrNull()
                    // An `Ok` whose value is null draws nothing, which leaves only the empty
                    // bordered box.
                    if (data != null) {
                        BookingStatsContent(
                            summary = data,
                            openActiveRoomsList = { DashboardFragment.navigateToTab(fragment, "Active") },
                            openWaitingForApprovalRoomsList = { DashboardFragment.navigateToTab(fragment, "WaitingForApproval") }
                        )
                    }
                }

                is Result.Loading -> BottomSheetIndicator()

                is Result.Error -> ErrorWithRetry(
                    text = summary.errorMessage().orEmpty(),
                    hint = stringResource(R.string.retry),
                    onAction = fragment.viewModel::getHostBookingsSummary
                )

                // Not loaded yet.
                null, Result.Empty -> BottomSheetIndicator()
            }
        }
    }

}
