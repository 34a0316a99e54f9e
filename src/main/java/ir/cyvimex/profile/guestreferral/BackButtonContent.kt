/*
 * Draws the back arrow button for the referral screen's top bar. The icon has no content
 * description, and a tap runs a BackPressAction for the fragment.
 */
package ir.cyvimex.profile.guestreferral

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import ir.cyvimex.profile.R

class BackButtonContent(private val fragment: GuestReferralFragment) {
    @Composable
    operator fun invoke() {
        // Keyed on fragment, so recompositions reuse one action and a new one is made only for a
        // different fragment.
        val onClick = remember(fragment) { BackPressAction(fragment) }
        IconButton(onClick = onClick) {
            Icon(painter = painterResource(id = R.drawable.back_arrow), contentDescription = null)
        }
    }
}
