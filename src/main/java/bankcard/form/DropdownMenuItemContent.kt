/*
 * Draws a dropdown row: the bank's icon loaded through GlideImage, a gap, then the bank name on
 * one line, cut with an ellipsis when too long.
 */
package bankcard.form

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model.BankEntity
import app.theme.LocalTypography
import app.ui2.GlideImage

fun DropdownMenuItemContent(item: BankEntity): @Composable (RowScope.() -> Unit) =
    {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 20 dp of padding surrounds the icon on every side.
            GlideImage(
                modifier = Modifier
                    .padding(20.dp),
                model = item.icon
            )

            // Padding of 6 dp on each side gives the empty spacer a width of 12 dp between the
            // icon and the name.
            Spacer(modifier = Modifier.padding(6.dp))
            Text(
                text = item.bankName,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = LocalTypography.current.bodyMd
            )
        }
    }
