/*
 * Renders a close IconButton that calls onCloseClick when tapped. The icon comes from one of three
 * shared composable lambdas, chosen by variant: 0, 1, or any other value.
 */
package app.ui.otg

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import app.di2.RateCommentComposables
import app.factory2.ImagePreviewLambdas

// variant selects which of the shared lambda bodies runs
internal class CloseLambda(private val onCloseClick: Function0<Unit>, private val variant: Int) {
    @Composable
    operator fun invoke() {
        when(variant) {
            0 -> {
                IconButton(
                    onClick = { onCloseClick() },
                    content = ComposeLambdas.iconLambda,
                )
            }
            1 -> {
                IconButton(
                    onClick = { onCloseClick() },
                    content = RateCommentComposables.topBarIcon,
                )
            }
            else -> {
                // Passes onCloseClick itself instead of wrapping it in a new lambda, unlike the
                // other branches; a tap behaves the same either way.
                IconButton(
                    onClick = onCloseClick,
                    content = ImagePreviewLambdas.secondaryLambda,
                )
            }
        }
    }
}
