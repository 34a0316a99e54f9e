/*
 * Stores two composable lambdas as single shared values, so each is created once rather than on
 * every recomposition.
 */
package hosting.list.ui

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import icons2.LongArrowBackIcon
import ir.cyvimex.app.R

internal object HostingListComposableSingletons {
    val topBarTitle: @Composable () -> Unit = {
        Text(stringResource(R.string.host_bookings_title))
    }
    /**
     * The null content description leaves the back arrow without a spoken label.
     */
    val indicator: @Composable () -> Unit = {
        Icon(LongArrowBackIcon.getLongArrowBackIcon, null)
    }
}
