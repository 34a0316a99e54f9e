/*
 * Draws a button label inside a Row: a sorting icon, a fixed gap, then text whose string resource
 * is chosen by the booking status variant's ordinal.
 */
package app.map.cluster

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.housing.ui.ResultFilterState
import app.icons.SortingIcon
import app.theme.Dimens

@Composable
internal fun RowScope.ButtonLabelLambda(
    variant: ResultFilterState.BookingStatus
) {
    Icon(SortingIcon.icon, null, Modifier.size(Dimens.mediumIconSize))
    Spacer(Modifier.width(Dimens.iconSpacing))
    // Ordinals 0 to 3 each map to one resource id, and any other ordinal throws
    // NoWhenBranchMatchedException, so a new enum entry needs a branch here.
    Text(
        text = stringResource(
            id = when (variant.ordinal) {
                0 -> 2131888199
                1 -> 2131888198
                2 -> 2131888195
                3 -> 2131888197
                else -> throw NoWhenBranchMatchedException()
            }
        )
    )
}
