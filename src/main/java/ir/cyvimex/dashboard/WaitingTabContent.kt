/*
 * Renders the card of profile edit sections from the result held in `viewState.dashboardInfo`,
 * aligned top-start rather than centered like the active card. A loaded result goes to
 * `editSections`, whose three callbacks open deep links to the user-info and bank-account screens.
 * An error shows a retry panel, and every other state shows a loading indicator.
 */
package ir.cyvimex.dashboard

import android.net.Uri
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
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.common.result.Result2 as Result
import app.dashboard.compose.DashboardState
import app.dashboard.compose.FetchHostDashboardInfoCoroutine
import navigation2.navigateToUri as navigateToRoute
import navigation2.replaceUrlArg
import ir.cyvimex.app.R
import app.stats.ui.editSections
import app.theme.LocalAppColors as LocalColors
import app.ui2.BottomSheetIndicator
import app.ui2.ErrorWithRetry
import kotlinx.coroutines.launch

class WaitingTabContent(
    private val viewState: DashboardState,
    private val fragment: DashboardFragment,
) {

    /**
     * Operator extension on `LazyItemScope`, so it is invoked like a function from inside a lazy
     * list item.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, LocalColors.current.border, RoundedCornerShape(6.dp))
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Retry launches `FetchHostDashboardInfoCoroutine` on `viewModelScope`, so the fetch
            // is bound to the view model's lifetime rather than to this composition. Loading, null
            // and `Empty` share one indicator.
            when (val data = viewState.dashboardInfo) {
                is Result.Ok -> {
                    val info = data.getOrNull()
                    // An `Ok` with a null value draws nothing inside the bordered column.
                    if (info != null) {
                        // The first two callbacks use the same edit-user-info deep link and differ
                        // only in `tabIndex`: "0" for personal info and "1" for additional info.
                        // The financial callback opens the bank-account link with no argument
                        // substitution.
                        editSections(
                            info,
                            onEditPersonalInfoClick = {
                                val deepLink = fragment.requireContext().getString(R.string.deep_link_edit_user_info)
                                fragment.findNavController()
                                    .navigateToRoute(Uri.parse(deepLink.replaceUrlArg("tabIndex", 0.toString())))
                            },
                            onEditAdditionalInfoClick = {
                                val deepLink = fragment.requireContext().getString(R.string.deep_link_edit_user_info)
                                fragment.findNavController()
                                    .navigateToRoute(Uri.parse(deepLink.replaceUrlArg("tabIndex", 1.toString())))
                            },
                            onEditFinancialInfoClick = {
                                val deepLink = fragment.requireContext().getString(R.string.deep_link_bank_account)
                                fragment.findNavController().navigateToRoute(Uri.parse(deepLink))
                            }
                        )
                    }
                }

                is Result.Error -> ErrorWithRetry(
                    text = data.errorMessage().orEmpty(),
                    hint = stringResource(R.string.retry),
                    onAction = { fragment.viewModel.viewModelScope.launch(block = FetchHostDashboardInfoCoroutine(fragment.viewModel, null)) }
                )

                is Result.Loading -> BottomSheetIndicator()

                // Not loaded yet.
                null, Result.Empty -> BottomSheetIndicator()
            }
        }
    }

}
