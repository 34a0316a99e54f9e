/*
 * Provides the dialog top bar's fixed slot content, kept once as object vals: a title read from a
 * string resource and a filled close icon with no content description.
 */
package app.datepicker

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object DialogButtonsSingletons {
    // Top bar title text
    val confirmTextLambda: @Composable () -> Unit = {
        Text(stringResource(2131886526))
    }

    // Top bar navigation icon
    val closeIconLambda: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, null)
    }
}
