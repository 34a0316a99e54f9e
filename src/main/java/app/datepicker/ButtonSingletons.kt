package app.datepicker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import icons2.helpQuestionIcon

/**
 * Button content slots.
 */
object ButtonSingletons {
    // Normal constant button content (RowScope)
    val normalButtonLambda: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131886512))
    }

    // Normal constant text button content (RowScope)
    val normalTextButtonLambda: @Composable RowScope.() -> Unit = {
        Icon(helpQuestionIcon(), contentDescription = null, modifier = Modifier.size(ButtonDefaults.IconSize))
        Spacer(Modifier.size(ButtonDefaults.IconSpacing))
        Text(stringResource(2131886515))
    }
}
