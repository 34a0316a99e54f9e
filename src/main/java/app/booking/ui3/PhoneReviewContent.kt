/*
 * Exposes the phone review label composable as one shared value.
 */
package app.booking.ui3

import androidx.compose.runtime.Composable

internal object PhoneReviewContent {
    val phoneReviewLabel: @Composable () -> Unit = PhoneReviewLabelLambda
}
