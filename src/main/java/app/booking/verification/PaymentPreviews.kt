/*
 * Two composable lambdas for payment cards: an unlabeled chevron icon and a padded app-name text,
 * both drawn from the current theme.
 */
package app.booking.verification

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.defaultTextStyle

@Suppress("ktlint:standard:property-naming")
object PaymentPreviews {

    val previewPaymentCard: @Composable () -> Unit = {
        Icon(
            CoreIcons.AngleLeftLight.imageVector,
            null,
        )
    }

    /**
     * Applies only horizontal 16dp padding, and reads its style from MaterialTheme typography
     * through defaultTextStyle instead of LocalTypography.
     */
    val previewPaymentCardDisabled: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.app_name),
            style = MaterialTheme.typography.defaultTextStyle,
            modifier = Modifier.padding(horizontal = 16.dp),
        )
    }
}
