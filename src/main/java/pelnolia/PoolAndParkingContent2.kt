/*
 * Holds reusable composable lambdas: two each draw one icon image with no content description, and
 * one draws a fee row from string resources with a 12dp spacer.
 */
package pelnolia

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking.ui.TitledTextRow
import ir.cyvimex.app.R
import icons2.ErrorIcon
import icons2.SnackBarSuccessIcon

object PoolAndParkingContent2 {

    val progressLambda: @Composable () -> Unit = { Image(ErrorIcon, null) }

    val secondProgressLambda: @Composable () -> Unit = { Image(SnackBarSuccessIcon, null) }

    /**
     * Takes a LazyItemScope receiver so it fits a lazy list item body, but it reads no item data,
     * so every use shows the same strings.
     */
    val itemLambda: @Composable (LazyItemScope.() -> Unit) = {
        TitledTextRow(
            title = stringResource(R.string.fee),
            text = stringResource(R.string.lbl_300)
        )
        // 12dp gap below the row
        Spacer(Modifier.height(12.dp))
    }
}
