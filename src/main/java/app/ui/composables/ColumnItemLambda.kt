/*
 * Emits a header row, made of a 24dp accent-tinted icon, a 6dp gap and the withdraw_and_transfer
 * text in the same accent colour, followed by an 8dp spacer outside the row.
 */
package app.ui.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.R
import app.theme.AppColors
import app.theme.ThemeDefaults
import app.ui.icons.headerIcon

internal object ColumnItemLambda {
    @Composable
    operator fun invoke() {
        // CenterVertically lines the 24dp icon and the text up on a common middle, whatever height
        // the text takes.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = headerIcon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppColors.current.accent
            )
            Spacer(Modifier.width(6.dp))
            Text(
                stringResource(R.string.withdraw_and_transfer),
                color = AppColors.current.accent,
                fontWeight = FontWeight.C,
                style = ThemeDefaults.current.bodyNr
            )
        }
        // This Spacer is a sibling of the Row, not inside it, so it adds 8dp of height only when
        // the caller places this content in a vertical layout.
        Spacer(Modifier.height(8.dp))
    }
}
