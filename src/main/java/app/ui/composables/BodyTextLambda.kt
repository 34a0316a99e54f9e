/*
 * Draws a single Text from the enterprise_developed_liquidity_pool_account string resource, in the
 * theme's bodyNr style, with FontWeight.C overriding the weight that style carries.
 */
package app.ui.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.R
import app.theme.ThemeDefaults

internal object BodyTextLambda {
    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(R.string.enterprise_developed_liquidity_pool_account),
            fontWeight = FontWeight.C,
            style = ThemeDefaults.current.bodyNr
        )
    }
}
