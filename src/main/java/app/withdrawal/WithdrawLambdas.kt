package app.withdrawal

import S.e_2
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import theme.LocalAppTypography

/**
 * Each lambda is created once with the object, so every recomposition passes the same instance.
 */
object WithdrawLambdas {
    val titleLambda: @Composable () -> Unit = {
        Text(stringResource(2131888449), style = LocalAppTypography.current.title)
    }

    val actionLambda: @Composable () -> Unit = {
        Icon(e_2.a(), contentDescription = null)
    }

}
