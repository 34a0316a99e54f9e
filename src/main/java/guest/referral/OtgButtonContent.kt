/*
 * Fills a button row with a loading indicator while loading is true, and otherwise with the invite
 * label from resources.
 */
package guest.referral

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.cyvimex.app.R
import progress.LoadingIndicator

@Composable
fun RowScope.OtgButtonContent(loading: Boolean) {
    if (loading) {
        LoadingIndicator()
    } else {
        Text(stringResource(R.string.otg_invite))
    }
}
