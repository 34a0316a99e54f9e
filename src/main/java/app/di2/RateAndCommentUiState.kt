/*
 * Holds one immutable snapshot of the rate-and-comment screen, from room details and scores to
 * chosen photos and request states; the view model swaps it whole through copy on each change.
 */
package app.di2

import android.net.Uri
import app.common.result.Result2
import app.config2.ChoiceOption
import app.model.CommentPermissionStatusHolder.CommentPermissionStatus

/**
 * Ids default to -1 for not set, and each Result2 field starts Empty until its request begins.
 */
data class RateAndCommentUiState(
    val roomName: String? = null,
    val roomImage: String? = null,
    val bookingId: Long = -1L,
    val roomId: Long = -1L,
    val commentText: String = "",
    val commentTextError: String = "",
    val criteria: RatingsUiState = RatingsUiState(),
    val recommendation: ChoiceOption = ChoiceOption.Recommended,
    val isSubmitEnabled: Boolean = true,
    val positivePoints: List<String> = emptyList(),
    val negativePoints: List<String> = emptyList(),
    val submitCommentPermissionStatus: Result2<CommentPermissionStatus> = Result2.Empty,
    val selectedMedia: List<Uri> = emptyList(),
    val submitRateResult: Result2<Any?> = Result2.Empty,
    val submitCommentResult: Result2<Any?> = Result2.Empty,
)
