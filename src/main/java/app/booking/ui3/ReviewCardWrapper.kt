/*
 * Captures a title and subtitle so that a UserReviewCard can be passed around as a no-argument
 * composable.
 */
package app.booking.ui3

import androidx.compose.runtime.Composable

internal class ReviewCardWrapper(
    private val title: String,
    private val subtitle: String,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        UserReviewCard(title = title, subtitle = subtitle)
    }
}
