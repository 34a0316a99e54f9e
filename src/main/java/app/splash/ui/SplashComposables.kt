/*
 * Holds the fixed content lambdas for the splash screen's title, close icon and two buttons.
 * Because they are vals in an object, each recomposition receives the same lambda instances. The
 * two button lambdas are RowScope receivers, so only a Row-based container can call them.
 */
package app.splash.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import icons2.CloseIcon

object SplashComposables {
    val TitleLambda: @Composable () -> Unit = {
        Text(text = stringResource(R.string.create_booklet_sign_in_title))
    }
    val LogoLambda: @Composable () -> Unit = {
        Icon(
            imageVector = CloseIcon.CloseIcon,
            contentDescription = null,
        )
    }
    val NormalButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.dialogTitle))
    }
    val OutlinedButtonLambda: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.option_select_items))
    }
}
