/*
 * Declares the comment flow's inner navigation graph. A NavHost starts at the route the caller
 * chose. The comment list is bound to the shared view model, while the add-comment form is built
 * from the ids and the Dagger component.
 */
package ir.cyvimex.comment

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import comment.viewmodel.AddCommentScreen
import comments.list.CommentsListScreen as CommentListScreen
import bankaccount.di.CommentComponent
import review.comment.RoomMedia

@Composable
fun CommentScreen(
    navController: NavHostController,
    component: CommentComponent,
    commentViewModel: CommentViewModel,
    roomId: Long,
    bookingId: Long,
    startDestination: CommentDestination,
    onMediaClick: (RoomMedia) -> Unit,
    openTermsOfServices: () -> Unit,
    onBack: () -> Unit,
) {
    NavHost(
        navController = navController,
        startDestination = startDestination.route
    ) {
        // The list screen shares the fragment's view model, so its state and paging calls go
        // through CommentViewModel.
        composable(CommentDestination.CommentListDestination.route) {
            CommentListScreen(
                viewModel = commentViewModel,
                onMediaClick = onMediaClick,
            )
        }
        composable(
            route = CommentDestination.AddCommentDestination.route
        ) {
            // onActionDone is the fragment's navigate-up, so finishing the form leaves the whole
            // fragment rather than returning to the list route.
            AddCommentScreen(
                roomId = roomId,
                bookingId = bookingId,
                component = component,
                onActionDone = onBack,
                openTermsOfServices = openTermsOfServices
            )
        }
    }
}
