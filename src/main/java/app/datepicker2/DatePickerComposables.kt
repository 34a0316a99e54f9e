/*
 * Holds reusable composable lambdas: a back-arrow icon with no content description, and two text
 * labels drawn from string resources, one scoped to RowScope so it can serve as a button's
 * content.
 */
package app.datepicker2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object DatePickerComposables {
    val IconLambda: @Composable () -> Unit =
        {
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = null,
            )
        }


    val OutlinedButtonLabelLambda: @Composable RowScope.() -> Unit =
        {
            Text(text = stringResource(2131888119))
        }

    val TextLambda: @Composable () -> Unit =
        {
            Text(text = stringResource(2131888120))
        }
}
