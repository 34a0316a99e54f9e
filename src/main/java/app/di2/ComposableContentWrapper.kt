/*
 * Composable icon button that runs the given callback on each click and draws
 * RateCommentComposables.footerIcon.
 */
package app.di2

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

internal class ComposableContentWrapper(val callback: () -> Unit) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = { callback() }, content = RateCommentComposables.footerIcon)
    }
}
