/*
 * Holds one reusable row-scoped lambda that draws the see-all button content.
 */
package app.dictionary.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

val textButtonLambda: @Composable RowScope.() -> Unit = {
    TextButtonContent()
}
