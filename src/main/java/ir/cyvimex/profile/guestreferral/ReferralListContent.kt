/*
 * Draws the referral screen's top bar, with its title from a string resource and a back button
 * from BackButtonContent. Its elevation follows the given scroll state: a scroll value of 0 gives
 * 0.dp, and any positive value gives the default top app bar elevation.
 */
package ir.cyvimex.profile.guestreferral

import androidx.compose.foundation.ScrollState
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.cyvimex.profile.R
import app.ui2.TitledTopBar

class ReferralListContent(
    private val scrollState: ScrollState,
    private val fragment: GuestReferralFragment,
) {
    @Composable
    operator fun invoke() {
        TitledTopBar(
            title = { Text(text = stringResource(id = R.string.guest_referral_title)) },
            navigationIcon = { BackButtonContent(fragment)() },
            // The bar is raised only once the content has been scrolled.
            tonalElevation = if (scrollState.value > 0) AppBarDefaults.TopAppBarElevation else 0.dp,
        )
    }
}
