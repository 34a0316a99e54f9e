/*
 * Gathers reusable Compose content lambdas for buttons and labels, each of which shows a localized
 * string resource. The lambdas with a RowScope receiver can only be passed to slots that supply a
 * RowScope, such as a Material button's content. The others fit plain composable slots.
 */
package app.ui.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.theme.LocalOtgColors
import app.ui.components2.TextUtils2

object ButtonLabels {
    /**
     * Resolves the caption text through TextUtils2 rather than stringResource, and takes its color
     * from the current LocalOtgColors value.
     */
    val captionContent: @Composable () -> Unit = {
        Text(
            text = TextUtils2.layoutAndResolveString(
                modifier = Modifier,
                textRes = R.string.caption_label
            ),
            color = LocalOtgColors.current.textColor,
            style = MaterialTheme.typography.bodySmall
        )
    }

    val confirmButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.confirm))
    }

    val cancelTextButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.cancel))
    }

    val secondaryButtonContent: @Composable () -> Unit = {
        Text(text = stringResource(R.string.submit))
    }

    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.create))
    }

    /**
     * Aligns the row to the start and top, and follows the text with a 12 dp spacer, so a fixed
     * gap trails the label.
     */
    val screenContent: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.download_region_map)
            )
            Spacer(
                modifier = Modifier.width(12.dp)
            )
        }
    }
}
