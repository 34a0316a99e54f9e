/*
 * Builds the screen that lists check-in or check-out entries. It reads the fragment's view model
 * state, draws a two-tab switch whose clicks go back through the fragment's selectCategory, and
 * renders the body from the state's result. A loaded result is filtered by the selected category's
 * entry type before display. While loading it shows placeholder rows, and an error shows its
 * message with a retry. The top bar and the scrolling column share one scroll state.
 */
package ir.cyvimex.lanberel.in_out_list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.compose2.Button
import ir.cyvimex.app.R
import app.inoutlist.ui.ListingItem
import app.inoutlist.ui.InOutListComposables as ListingLabels
import app.placeholder.placeholder
import androidx.compose.ui.res.stringResource
import app.common.result.toMessage
import app.common.result.Result2 as Resource
import app.model.HostingRoomInOutEntity as InOutInfo
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import tabs.TabButton

/**
 * Returns the content as a lambda, so none of the body runs until a caller invokes it inside a
 * composition.
 */
internal fun inOutListScaffold(fragment: InOutListFragment): @Composable () -> Unit = {
    val scrollState = rememberScrollState()
    Scaffold(topBar = { ScreenContent(scrollState, fragment) }) {

        // collectAsState recomposes this body on each new state, so both the tab highlight and the
        // result branch follow the view model.
        val state = fragment.viewModel.state.collectAsState()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState),
        ) {
            // check-in / check-out switch
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .background(MaterialTheme.colors.surface, MaterialTheme.shapes.small)
                    .padding(4.dp)
            ) {
                // Selected only while the state's category is In. The click just forwards to the
                // fragment, so the highlight moves only once the state's category changes.
                TabButton(
                    selected = state.value.category == InOutState.InOutCategory.In,
                    modifier = Modifier.weight(1f),
                    onClick = { fragment.selectCategory(InOutState.InOutCategory.In) },
                    label = ListingLabels.toggleOffLabelLambda,
                )
                TabButton(
                    selected = state.value.category == InOutState.InOutCategory.Out,
                    modifier = Modifier.weight(1f),
                    onClick = { fragment.selectCategory(InOutState.InOutCategory.Out) },
                    label = ListingLabels.toggleOnLabelLambda,
                )
            }

            // Resource.Empty, the view model's starting result, falls to the else branch and draws
            // nothing below the tabs.
            when (val result = state.value.result) {
                is Resource.Ok -> {
                    // Keyed on both the data and the category, so switching tabs filters again
                    // without fetching again. For example, with two EnterType entries and one
                    // ExitType entry, In shows two items and Out shows one.
                    val items = remember(result.data, state.value.category) {
                        result.data.filter {
                            when (state.value.category) {
                                InOutState.InOutCategory.In -> it.type is InOutInfo.InOutType.EnterType
                                InOutState.InOutCategory.Out -> it.type is InOutInfo.InOutType.ExitType
                            }
                        }
                    }
                    // An empty filtered list shows the message for the selected category instead
                    // of an empty list.
                    if (items.isEmpty()) when (state.value.category) {
                        InOutState.InOutCategory.In -> Button(text = stringResource(R.string.in_out_list_empty_in))
                        InOutState.InOutCategory.Out -> Button(text = stringResource(R.string.in_out_list_empty_out))
                    }
                    else CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                        // The entries are laid out right-to-left whatever the device's layout
                        // direction is.
                        BookingItemsContent(items, fragment)
                    }
                }

                is Resource.Loading ->
                    repeat(6) {
                        // Six rows with null content, masked by the placeholder modifier, fill the
                        // space while loading.
                        ListingItem(
                            null,
                            null,
                            null,
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 8.dp)
                                .placeholder(true)
                        )
                    }

                is Resource.Error -> {
                    // Retry calls fetchInOutInfo directly, and that call resets the result to
                    // Loading before the new request.
                    Button(
                        text = result.error.toMessage(),
                        buttonText = stringResource(R.string.try_again),
                        clickListener = fragment.viewModel::fetchInOutInfo
                    )
                }

                else -> {}
            }
        }
    }
}
