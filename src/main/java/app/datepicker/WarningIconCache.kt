package app.datepicker

import androidx.compose.ui.graphics.vector.ImageVector

/** The calendar's warning icon, built on first use (ComposeLambdas.warningIconLambda) and kept. */
object WarningIconCache {
    var icon: ImageVector? = null
}
