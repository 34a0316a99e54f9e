/*
 * Draws the dashboard header for a lazy list item. A greeting sits on the left of a row and an
 * arrow button sits on its right, opening the host bookings "Review" tab through
 * `DashboardFragment.navigateToTab`. A secondary line of text sits below the row.
 */
package ir.cyvimex.dashboard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors as LocalColors
import app.theme.LocalTypography
import ir.cyvimex.app.R
import app.ui2.ArrowIconType
import app.ui2.IconTextButton

class DashboardHeaderContent(
    private val fragment: DashboardFragment,
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        Column {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.dashboard_greeting),
                    color = LocalColors.current.textPrimary,
                    style = LocalTypography.current.buttonNr
                )

                // Weight 1 with fill takes all leftover row width, pushing the button to the row's
                // end whatever the greeting's length.
                Spacer(Modifier.weight(1f, true))

                // The 8dp top padding moves the button down within a row that otherwise centers
                // its children vertically.
                IconTextButton(
                    Modifier.padding(top = 8.dp),
                    text = stringResource(R.string.confirm_and_responding),
                    icon = ArrowIconType.Forward,
                    onClick = { DashboardFragment.navigateToTab(fragment, "Review") }
                )
            }

            Text(
                text = stringResource(R.string.manage_active_room),
                color = LocalColors.current.textSecondary,
                style = LocalTypography.current.bodySm,
            )

        }
    }
}
