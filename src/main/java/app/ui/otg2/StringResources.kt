package app.ui.otg2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The string lookup that the info sheet's texts call (`app/ui/otg`): a resource's text in composition. */
object StringResources {
    @Composable
    fun get(id: Int): String = stringResource(id)
}
