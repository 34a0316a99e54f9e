/*
 * Draws one 24 dp icon whose vector comes from S.j_2 and whose tint comes from the current
 * Material theme colors. It takes no arguments, so every call draws the same icon.
 */
package app.booking.ui3

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object PhoneReviewLabelLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            modifier = Modifier.size(24.dp),
            imageVector = S.j_2.a(),
            contentDescription = "",
            tint = MaterialTheme.colors.h(),
        )
    }
}
