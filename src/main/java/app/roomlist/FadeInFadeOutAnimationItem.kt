/*
 * Pairs a snackbar key, possibly null, with its composable transition wrapper.
 */
package app.roomlist

import androidx.compose.runtime.Composable

data class FadeInFadeOutAnimationItem<T : SnackbarData<*>>(
    val key: T?,
    val transition: @Composable
    (@Composable () -> Unit) -> Unit
)
