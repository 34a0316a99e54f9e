/*
 * Shows an AppBottomSheet titled by TitleTextLambda, whose navigation slot is an IconButton drawn
 * with IconLambda; each tap on that button runs content.
 */
package app.ui.composables

import Q.t_2
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import app.ui.AppBottomSheet

class ActionContentLambda(val content: () -> Unit) {
    @Composable
    operator fun invoke() {
        AppBottomSheet(
            defaults = t_2.a,
            titleContent = { TitleTextLambda() },
            navigationIcon = {
                IconButton(onClick = content) {
                    IconLambda()
                }
            }
        )
    }
}
