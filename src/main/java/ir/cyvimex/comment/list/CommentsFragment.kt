/*
 * Shows a screen with an app bar and a two-column comment list. It injects its dependencies, gets
 * a CommentsViewModel built from the navigation arguments, and sets up CommentController on the
 * grid. Each emission of viewModel.data is then pushed into the controller while the view exists.
 * As the controller's listener, it turns retry and load-more into viewModel.load() and comment
 * taps into navigation with a ReplyDirection.
 */
package ir.cyvimex.comment.list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseBindingFragment
import commentlist.CommentsArgs
import commentlist.ReplyDirection
import app.core.appComponent
import app.model.UserType
import insets.fitSystemWindows
import ir.cyvimex.comment.R
import ir.cyvimex.comment.databinding.CommentAppBarBinding
import ir.cyvimex.comment.databinding.CommentBodyBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import navutil.safeNavigate
import app.network.UserInfoProvider
import delegate.viewBinding

class CommentsFragment :
    BaseBindingFragment(R.layout.comment_app_bar, R.layout.comment_body),
    CommentController.CommentListener {

    /**
     * Both bindings wrap views that the base class inflates from the two layouts passed to its
     * constructor.
     */
    private val appbarBinding by viewBinding { CommentAppBarBinding.bind(appBarView) }
    private val bodyBinding by viewBinding { CommentBodyBinding.bind(bodyView) }

    private val argsProvider by navArgs<CommentsArgs>()

    @Inject
    lateinit var viewModelFactory: CommentsViewModel.Factory
    lateinit var viewModel: CommentsViewModel

    @Inject
    lateinit var userInfoProvider: UserInfoProvider
    /**
     * This flag stays false unless onViewCreated finds the user's role is Host.
     */
    var isHost = false
    lateinit var controller: CommentController

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so viewModelFactory is set before the ViewModel
        // lookup below uses it.
        DaggerCommentComponent.factory().create(appComponent(requireContext())).inject(this)
        super.onCreate(savedInstanceState)
        // The anonymous factory is only called when no CommentsViewModel exists yet for this
        // fragment. The arguments therefore take effect on first creation, and -1 for either id is
        // passed on as null.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewModelFactory.create(
                    argsProvider.roomId.takeIf { it != -1L },
                    argsProvider.commentId.takeIf { it != -1L },
                ) as T
        })[CommentsViewModel::class]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appbarBinding.appBar.fitSystemWindows(false)
        appbarBinding.toolbar.run {
            setTitle(R.string.comments)
            setNavigationIcon(R.drawable.back)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }


        // The role is checked on every view creation, and it is done before the controller is
        // built because the controller captures isHost once.
        if (userInfoProvider.getRole() == UserType.Host) {
            isHost = true
        }
        controller = CommentController(this, isHost)
        bodyBinding.recyclerView.setController(controller)
        // Two spans let each rating metric, whose span size is half the total, share a row with
        // its neighbour.
        bodyBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)

        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed. A
        // recreated view starts a new collection into its new controller.
        viewModel.data.onEach { controller.setData(it) }.launchIn(viewLifecycleOwner.lifecycleScope)

    }

    override fun onCommentSelected(commentId: Long, replyToId: Long) {
        // The raw roomId goes to the reply screen, including -1, unlike the ViewModel path, which
        // maps -1 to null.
        val direction = ReplyDirection(argsProvider.roomId, commentId, replyToId)
        findNavController().safeNavigate(direction)
    }

    /**
     * Retry and load-more both call load(); this fragment leaves it to the ViewModel to decide
     * what load() fetches.
     */
    override fun onRetry() = viewModel.load()

    override fun onLoadMore() = viewModel.load()
}
