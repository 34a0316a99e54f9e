/*
 * Composable icon button that runs the given callback on each click and draws
 * RateCommentComposables.contentIcon.
 */
package app.di2

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

internal class ComposableContent(val callback: () -> Unit) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = { callback() }, content = RateCommentComposables.contentIcon)
    }
}
