/*
 * Shows a full-height dialog for filtering listings by difficulty. A Column stacks a top bar, a
 * title slot, a spacer and a filter section. The top bar title comes from the difficulty's enum
 * ordinal, and the close icon calls dismiss. The filter section gets its data straight from the
 * view model's State, with no changes made here.
 */
package app.dialog2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.BedroomAndLivingRoomViewModel
import app.model.CancellationTypeEntity
import app.ui2.TopBarWithActions
import ir.cyvimex.app.R
import search.compose.rooms.FilterSection
import Q.j0_2
import Q.i0_2

@Composable
fun DifficultyDialog(
    difficulty : CancellationTypeEntity?,
    state: BedroomAndLivingRoomViewModel.State,
    dismiss: () -> Unit,
) {
    Column {
        TopBarWithActions(
            title = {
                // Entries are matched in declaration order
                val res: Int? = when (difficulty?.ordinal) {
                    // A null difficulty leaves res null, so the title falls back to the
                    // all-listings text. Any ordinal above 5 throws while the dialog is being
                    // composed.
                    null -> null
                    0 -> R.string.pleasing_host
                    1 -> R.string.flexible
                    2 -> R.string.strict
                    3 -> R.string.lenient
                    4 -> R.string.normal
                    5 -> R.string.ask_s
                    else -> throw NoWhenBranchMatchedException()
                }

                Text(if (res == null) {
                    stringResource(R.string.all_listings)
                } else {
                    // Example: ordinal 2 picks R.string.strict, and that resolved text becomes the
                    // format argument of R.string.X_listings.
                    stringResource(R.string.X_listings, stringResource(res))
                })
            },
            navIcon = {
                IconButton(onClick = dismiss) { DialogContents.iconSlot() }
            },
        )

        // The title slot is composed with j0_2.a_7 bound to i0_2.f(0). This binding applies only
        // inside this block, not to the top bar or the filter section.
        CompositionLocalProvider(
            j0_2.a_7 provides i0_2.f(0),
        ) {
            DialogContents.titleSlot()
        }

        Spacer(Modifier.height(12.dp))

        // weight(1f) gives the filter section the height left in the Column after the top bar, the
        // title and the 12 dp spacer.
        FilterSection(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            publishedAfter = state.publishedAfter,
            franchised = state.franchised,
            filter = state.filter,
            selected = state.selected,
            childLists = state.childLists,
            catalog = state.catalog,
        )
    }
}
