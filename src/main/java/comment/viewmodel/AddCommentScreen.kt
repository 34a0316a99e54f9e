package comment.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di2.RateAndCommentViewModel
import app.di2.RatingsScreen
import bankaccount.di.CommentComponent

/**
 * The comment screen's add-comment page: its view model comes from the component's factory
 * (ProviderFactory), kept by the page's back stack entry.
 */
@Composable
fun AddCommentScreen(
    roomId: Long,
    bookingId: Long,
    component: CommentComponent,
    onActionDone: () -> Unit,
    openTermsOfServices: () -> Unit,
) {
    val viewModel = viewModel<RateAndCommentViewModel> {
        (component.commentService.get() as RateAndCommentViewModel.Factory).create(roomId, bookingId)
    }
    RatingsScreen(
        modifier = Modifier,
        viewModel = viewModel,
        onBack = onActionDone,
        openTermsOfServices = openTermsOfServices,
    )
}
