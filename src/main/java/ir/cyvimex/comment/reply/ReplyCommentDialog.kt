/*
 * Shows a bottom sheet for replying to a comment. initViewModel builds the dependency chain by
 * hand from the activity's core component and gets ReplyCommentViewModel from a ViewModelProvider
 * scoped to this dialog's viewModelStore. observeViewModel turns each reply result into either a
 * success toast followed by dismissal, or an error toast that leaves the sheet open. bindViews
 * sets up the toolbar. viewModel is lateinit, so initViewModel has to run before observeViewModel
 * reads it.
 */
package ir.cyvimex.comment.reply

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import core.app.dialog.BaseBottomSheetDialog
import commentdi.CommentDependencyProvider
import common.ErrorMessages
import resource.Resource
import injection.coreComponent
import di.ComponentProvider
import ir.cyvimex.comment.addcomment.AddCommentFactoryProvider
import ir.cyvimex.comment.databinding.CommentAppBarBinding
import ir.cyvimex.comment.databinding.CommentReplyDialogBinding
import ir.cyvimex.comment.list.GetCommentsUseCaseFactory
import dagger.internal.InstanceFactory
import dagger.internal.InstanceFactory as c_2
import replycomment.ReplyCommentDialogArgs
import replycomment.ReplyDependencyProvider
import repository.RepositoryProvider
import uikit.ErrorToaster
import ui.layoutToolbar
import delegate.viewBinding

class ReplyCommentDialog : BaseBottomSheetDialog(2131492933, 2131492936) {

    /**
     * Resolved lazily from the fragment's arguments on first access.
     */
    private val args by navArgs<ReplyCommentDialogArgs>()
    /**
     * Assigned only in initViewModel; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ReplyCommentViewModel

    /**
     * Binds the existing app bar view supplied by the base dialog instead of inflating a new one;
     * the body binding below does the same for the body view.
     */
    private val appBarBinding by viewBinding<CommentAppBarBinding> { CommentAppBarBinding.bind(requireAppBarView()) }
    private val bodyBinding by viewBinding<CommentReplyDialogBinding> { CommentReplyDialogBinding.bind(requireBodyView()) }
    override val shouldShowHandle: Boolean
        get() = false

    override fun initViewModel() {
        // Wires the dependency graph by hand and obtains the view model factory from it.
        val component = coreComponent(requireActivity())
        val module = ComponentProvider(component, 0)
        val addCommentRepository = RepositoryProvider(module)
        val getCommentsUseCase = c_2.create(GetCommentsUseCaseFactory(addCommentRepository))
        val getCurrentUserUseCase = ReplyDependencyProvider(0, module)
        val providerOfViewModelFactory = InstanceFactory.create(ReplyCommentViewModelFactoryProvider(getCurrentUserUseCase))
        val replyCommentUseCase = CommentDependencyProvider(0, module)
        val factory2 = InstanceFactory.create(AddCommentFactoryProvider(replyCommentUseCase))
        // Only this factory reaches ViewModelProvider, and it comes from the provider built around
        // getCurrentUserUseCase.
        val factory = providerOfViewModelFactory.get()
        val store = viewModelStore
        // Scoping to this dialog's viewModelStore keeps the same view model across configuration
        // changes and clears it when the dialog is finally destroyed.
        val provider = ViewModelProvider(
            store,
            factory,
            defaultViewModelCreationExtras,
        )
        viewModel = provider.get(ReplyCommentViewModel::class)
    }

    override fun observeViewModel() {
        // Observing with viewLifecycleOwner stops delivery once the dialog's view is destroyed, so
        // no toast or dismiss runs without a view.
        viewModel.replyResult.observe(viewLifecycleOwner) {
            // A null wrapper or a null consume() result ends the callback without any UI change.
            val effect = it?.consume() ?: return@observe
            // Success closes the sheet, while failure keeps it open with an error message; any
            // other Resource state is ignored.
            when (effect) {
                is Resource.Success -> {
                    ErrorToaster.showSuccess(2131887656, this)
                    dismiss()
                }
                is Resource.Failure -> {
                    // The raw error is mapped through ErrorMessages.fromError into a displayable
                    // message before it is shown.
                    ErrorToaster.showError(this, ErrorMessages.fromError(effect.error))
                }
                else -> {}
            }
        }
    }

    override fun bindViews() {
        appBarBinding.appBar.layoutToolbar(canDraw = false)
        appBarBinding.toolbar.apply {
            setTitle(2131887657)
            setNavigationIcon(2131165397)
            // The navigation icon closes the sheet directly without going through viewModel.
            setNavigationOnClickListener { dismiss() }
        }
        bodyBinding.apply {
            // Tapping confirm only dismisses the sheet; nothing is sent to viewModel from here.
            btnConfirm.setOnClickListener {
                dismiss()
            }
        }
    }
}
