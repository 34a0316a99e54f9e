package app.inoutlist.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.stringResource

/**
 * A null contentDescription marks this icon as decorative for accessibility services.
 */
val emptyContentLambda = @Composable {
    Icon(S.b_2.a(), contentDescription = null)
}

/**
 * The RowScope receiver lets these labels be passed to row-scoped slots.
 */
val toggleOnLabelLambda: @Composable RowScope.() -> Unit = {
    Text(stringResource(app.common.resources.R.string.exit_today))
}

val toggleOffLabelLambda: @Composable RowScope.() -> Unit = {
    Text(stringResource(app.common.resources.R.string.enter_today))
}
