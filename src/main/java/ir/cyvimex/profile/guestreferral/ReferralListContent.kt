package ir.cyvimex.profile.guestreferral

import androidx.compose.foundation.ScrollState
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.cyvimex.profile.R
import widget.AppTopBar

/**
 * Top bar whose elevation follows the given scroll state.
 */
class ReferralListContent(
    private val scrollState: ScrollState,
    private val fragment: GuestReferralFragment,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading scrollState.value here recomposes the bar as scrolling changes.
        AppTopBar(
            title = { Text(text = stringResource(id = R.string.guest_referral_title)) },
            navigationIcon = BackButtonContent(fragment),
            // The bar is raised only once the content has been scrolled.
            elevation = if (scrollState.value > 0) AppBarDefaults.TopAppBarElevation else 0.dp,
        )
    }
}
