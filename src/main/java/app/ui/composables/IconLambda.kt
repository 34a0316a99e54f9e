/*
 * Draws the vector returned by a_2.a() with navigationIconStyle applied and a null content
 * description, so it carries no accessibility label.
 */
package app.ui.composables

import S.a_2
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.navigationIconStyle

internal object IconLambda {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = a_2.a(),
            contentDescription = null,
            modifier = Modifier.navigationIconStyle()
        )
    }
}
