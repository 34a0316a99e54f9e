package app.inoutlist.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.ui.res.stringResource

/** The in/out list's composable pieces (the top bar's back icon, the check-in and check-out tab labels). */
object InOutListComposables {

/**
 * A null contentDescription marks this icon as decorative for accessibility services.
 */
val emptyContentLambda = @Composable {
    Icon(Icons.Filled.ArrowForward, contentDescription = null)
}

/**
 * The RowScope receiver lets these labels be passed to row-scoped slots.
 */
val toggleOnLabelLambda: @Composable RowScope.() -> Unit = {
    Text(stringResource(ir.cyvimex.app.R.string.exit_today))
}

val toggleOffLabelLambda: @Composable RowScope.() -> Unit = {
    Text(stringResource(ir.cyvimex.app.R.string.enter_today))
}
}
