/*
 * Holds the withdrawal screen's top-bar title and close-icon composables as shared lambda values,
 * so WithdrawContent passes the same instances to TopBarWithActions and its IconButton on every
 * recomposition.
 */
package app.withdrawal

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.LocalAppTypography

object WithdrawLambdas {
    val titleLambda: @Composable () -> Unit = {
        Text(stringResource(2131888449), style = LocalAppTypography.current.topBarTitle)
    }

    val actionLambda: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, contentDescription = null)
    }

}
