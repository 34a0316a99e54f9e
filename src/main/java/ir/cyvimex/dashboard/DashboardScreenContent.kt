/*
 * Builds the dashboard screen as a scaffold holding a lazily laid out vertical list, driven by the
 * view model of the given fragment. The view model's state flow is collected into a value that is
 * passed to the active and waiting tab items, while the header item and the closing block take
 * only the fragment. The closing block shows a waiting label with a forward button on one row and
 * a help text beneath it.
 */
package ir.cyvimex.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dashboard.compose.DashboardComposables
import app.flowstate.collectAsStateWithLifecycle
import app.theme.LocalAppColors
import app.theme.ThemeDefaults.LocalTypography
import app.ui2.ArrowIconType
import app.ui2.IconTextButton
import androidx.compose.ui.res.stringResource as string
import ir.cyvimex.app.R

@Composable
fun DashboardScreenContent(fragment: DashboardFragment) {
    val viewModel = fragment.viewModel
    // The state value is read once per composition, so both tab items are built from the same
    // snapshot of the dashboard state.
    val viewState = viewModel.state.collectAsStateWithLifecycle().value
    Scaffold(
        modifier = Modifier,
        topBar = DashboardComposables.spacerContent,
    ) { padding ->
        LazyColumn(
            modifier = Modifier
                .padding(vertical = 12.dp)
                .padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            item(content = DashboardComposables.infoItemContent)
            // A tab content object is constructed inside the item and then invoked through apply,
            // so each composition of the item builds a fresh instance before rendering it.
            item { ActiveTabContent(viewState, fragment).apply { invoke() } }
            item { WaitingTabContent(viewState, fragment).apply { invoke() } }

            // The header needs only the fragment, unlike the tab items, which also take the
            // current state.
            item { DashboardHeaderContent(fragment).apply { invoke() } }
            item {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = string(R.string.dashboard_waiting_label),
                            style = LocalTypography.current.buttonNr,
                            color = LocalAppColors.current.textPrimary
                        )

                        // The weighted spacer takes all width left over in the row, pushing the
                        // button to the far end from the label.
                        Spacer(modifier = Modifier.weight(1f))

                        // The button's click is handled by an opener built from the fragment
                        // rather than by an inline lambda.
                        IconTextButton(
                            modifier = Modifier
                                .padding(top = 8.dp),
                            text = string(R.string.dashboard_waiting_button),
                            icon = ArrowIconType.Forward,
                            onClick = WaitingForApprovalOpener(fragment)
                        )
                    }

                    // Sits under the row inside the same column, so it lines up with the label at
                    // the start edge.
                    Text(
                        text = string(R.string.dashboard_waiting_help),
                        style = LocalTypography.current.bodySm,
                        color = LocalAppColors.current.textSecondary
                    )
                }
            }
        }
    }
}
