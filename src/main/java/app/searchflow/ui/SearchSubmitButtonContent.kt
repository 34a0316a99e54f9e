/*
 * Shows a full-width button that navigates to the result screen with the selected start and end
 * dates copied into the search arguments, enabled only when both range ends are set.
 */
package app.searchflow.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.theme.ButtonWithShape
import ir.cyvimex.search.searchflow.SearchFlowArgs

@Composable
fun ColumnScope.SearchSubmitButtonContent(
    navController: NavController,
    args: SearchFlowArgs,
    state: State<DatePickerState>
) {
    ButtonWithShape(
        onClick = remember(navController, args, state) {
            {
                // The lambda reads state.value at click time rather than when it is remembered, so
                // it sends the dates selected at the moment of the click.
                navController.navigate(
                    ResultScreenEntryPoint.createRoute(
                        args.newBuilder().apply {
                            checkIn = state.value.getStartDate()
                            checkOut = state.value.getEndDate()
                        }.build()
                    )
                )
            }
        },
        enabled = state.value.dateRange.rangeEnd() != null && state.value.dateRange.rangeStart() != null,
        modifier = Modifier.fillMaxWidth(),
        content = ButtonStyles.normalButtonStyle,
    )
}
