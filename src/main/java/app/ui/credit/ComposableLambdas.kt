/*
 * Holds one shared title text and one shared navigation icon as composable lambdas. The credit
 * dialog's top bar uses them, and because they live in an object it receives the same lambda
 * instances on every call.
 */
package app.ui.credit

import app.R
import app.theme.LocalTypography
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object ComposableLambdas {
    val titleLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.select_payment_methods),
            style = LocalTypography.current.bodyMd
        )
    }

    val iconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = IconResources.navigationIcon(),
            contentDescription = null
        )
    }
}
