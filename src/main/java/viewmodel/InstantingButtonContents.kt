package viewmodel

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.cyvimex.roommanagement.R

/**
 * The instant-booking dialog's button texts, as the buttons' content lambdas.
 */
object InstantingButtonContents {
    val cancel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.cancel)) }

    val confirm: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.confirm)) }
}
