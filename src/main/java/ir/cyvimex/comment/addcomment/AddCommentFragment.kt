/*
 * Screen for writing a comment about a loaded booking. setupViewModel builds the
 * AddCommentViewModel through its factory, marks the comment as loading and starts the load for
 * the comment id taken from the navigation arguments. setupViews sends taps, toggle changes and
 * typed pros and cons to the view model, which owns all form state. initObservers draws that state
 * back: the two point lists, the loading, content or error pane with title, price and stay dates,
 * and the submit result, which closes the screen on success.
 */
package ir.cyvimex.comment.addcomment

import android.view.inputmethod.EditorInfo

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import appbar.liftOnScroll

import base.BaseBindingFragment

import delegate.viewBinding

import calendar.CalendarDate

import commentdi.CommentComponentProvider

import commentform.AddCommentArgs
import commentform.AddCommentState
import commentform.AddCommentViewModelCreator
import commentform.PointItemDecoration

import commentlist.CommentListViewModelCreator

import commentreply.ReplyViewModelCreator

import app.core.appComponent

import flows.onEachSelected

import ir.cyvimex.comment.R
import ir.cyvimex.comment.databinding.CommentAddBodyBinding
import ir.cyvimex.comment.databinding.CommentAppBarBinding
import ir.cyvimex.comment.list.CommentListViewModelFactoryImpl
import ir.cyvimex.comment.reply.ReplyViewModelFactoryImpl

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import points.pointItem

import resource.Resource
import resource.getCommentErrorMessage

import time.EpochMillis

import uikit.ErrorToaster
import uikit.formatPriceParts

/**
 * The two numbers passed to BaseBindingFragment match the views that appbarBinding and bodyBinding
 * bind, through requireAppBarView and requireBodyView.
 */
internal class AddCommentFragment : BaseBindingFragment(
    2131492933,
    2131492932,
) {
    private val appbarBinding by viewBinding { CommentAppBarBinding.bind(requireAppBarView()) }
    private val bodyBinding by viewBinding { CommentAddBodyBinding.bind(requireBodyView()) }
    /**
     * Declared lateinit and read by the click listeners and observers, so setupViewModel must
     * assign it before any of them runs. An earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: AddCommentViewModel
    /**
     * Despite its name, this holds the navigation arguments. Only commentId is read, in
     * setupViewModel.
     */
    private val viewModelLazy: AddCommentArgs by navArgs()

    override fun setupViews() {
        // toolbar
        appbarBinding.appBar.liftOnScroll(bodyBinding.scrollContainer)
        appbarBinding.toolbar.apply {
            setTitle(2131886145)
            setNavigationIcon(2131165397)
            setNavigationOnClickListener { this@AddCommentFragment.findNavController().navigateUp() }
        }

        bodyBinding.btnSubmit.setOnClickListener { viewModel.submit() }
        bodyBinding.tvRateTitle1.setText(2131887597)
        bodyBinding.tvRateTitle2.setText(2131887596)
        bodyBinding.tvRateTitle3.setText(2131887595)
        bodyBinding.tvRateTitle4.setText(2131887599)
        bodyBinding.tvRateTitle5.setText(2131887598)
        bodyBinding.tvRateTitle6.setText(2131887594)
        // The listener is registered before the default check below, so that initial selection
        // also reaches onToggleChecked.
        bodyBinding.toggleGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            viewModel.onToggleChecked(checkedId, isChecked)
        }
        // only check the default button when it is not already the checked one
        if (R.id.ok_toggleEnter != bodyBinding.toggleGroup.checkedButtonId) {
            bodyBinding.toggleGroup.check(R.id.ok_toggleEnter)
        }
        bodyBinding.rvPositive.addItemDecoration(PointItemDecoration())
        bodyBinding.rvNegative.addItemDecoration(PointItemDecoration())
        bodyBinding.btnAddPositive.setOnClickListener {
            // The text is passed as it is, or null when the field has no text. The field is not
            // cleared here.
            viewModel.addPositive(bodyBinding.etPositive.text?.toString())
        }
        // The keyboard Done action reuses the button's click path. Returning true consumes the
        // action; any other action returns false and keeps the default handling.
        bodyBinding.etPositive.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                bodyBinding.btnAddPositive.performClick()
                true
            } else false
        }
        bodyBinding.btnAddNegative.setOnClickListener {
            viewModel.addNegative(bodyBinding.etNegative.text?.toString())
        }
        // Done on the negative field works the same way.
        bodyBinding.etNegative.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                bodyBinding.btnAddNegative.performClick()
                true
            } else false
        }
    }

    override fun setupViewModel() {
        // view model factories wired from the app component
        val appComponent = requireContext().appComponent()
        val componentProvider = CommentComponentProvider(appComponent, 0)
        val listViewModelCreator = CommentListViewModelCreator(componentProvider)
        dagger.internal.InstanceFactory.create(CommentListViewModelFactoryImpl(listViewModelCreator))
        val replyViewModelCreator = ReplyViewModelCreator(0, componentProvider)
        dagger.internal.InstanceFactory.create(ReplyViewModelFactoryImpl(replyViewModelCreator))
        val addCommentViewModelCreator = AddCommentViewModelCreator(0, componentProvider)
        val viewModelFactory = dagger.internal.InstanceFactory.create(AddCommentViewModelFactoryImpl(addCommentViewModelCreator)).get()
        // The provider is scoped to this fragment's viewModelStore, so it returns the same
        // AddCommentViewModel instance for as long as that store lives.
        val store = ViewModelProvider(viewModelStore, viewModelFactory, defaultViewModelCreationExtras)
        viewModel = store[AddCommentViewModel::class.java]
        val args = viewModelLazy
        // The comment is set to Loading before the load starts, so the first state the observer
        // sees shows the progress bar. Idle would leave all three panes hidden.
        viewModel.mutableState.value = viewModel.mutableState.value.copy(comment = Resource.Loading())
        // The load runs in the view model's scope rather than the view's, so its lifetime follows
        // the view model.
        viewModel.viewModelScope.launch { viewModel.loadComment(args.commentId) }
    }

    override fun initObservers() {
        // Both lists are rebuilt from the current items each time this block runs. Ids come from
        // the index, so after a removal every later item gets a new id.
        viewModel.state.onEachSelected(AddCommentState::positiveItems, AddCommentState::negativeItems) { positives, negatives ->
            bodyBinding.rvPositive.withModels {
                positives.forEachIndexed { index, pros ->
                    pointItem {
                        id("pos-point", index.toLong())
                        text(pros)
                        startIverlay(2131034400)
                        // position is the tapped item's adapter position, used as the index to
                        // remove.
                        clickListener { _, _, _, position -> viewModel.removePositive(position) }
                    }
                }
            }
            bodyBinding.rvNegative.withModels {
                negatives.forEachIndexed { index, cons ->
                    pointItem {
                        id("neg-point", index.toLong())
                        text(cons)
                        startIverlay(2131034414)
                        clickListener { _, _, _, position -> viewModel.removeNegative(position) }
                    }
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.state.onEach { state ->
            val comment = state.comment
            // Exactly one pane is visible for Loading, Success or Failure; Idle hides all three.
            bodyBinding.progressbar.isVisible = comment is Resource.Loading
            bodyBinding.scrollContainer.isVisible = comment is Resource.Success
            bodyBinding.placeHolder.isVisible = comment is Resource.Failure
            run {
                when (comment) {
                    is Resource.Failure -> bodyBinding.placeHolder.apply {
                        // The error text is set before updateViews is called on the placeholder.
                        title = comment.error.getCommentErrorMessage()
                        updateViews()
                    }

                    is Resource.Success -> {
                        bodyBinding.tvTitle.text = comment.data.title
                        // The shown total is price plus extraPrice; for example, 100 and 20 give
                        // formatPriceParts(120).
                        bodyBinding.tvPrice.text = getString(
                            2131886141,
                            formatPriceParts(comment.data.price + comment.data.extraPrice)
                        )
                        // A null checkIn or checkOut becomes an empty string through
                        // formatDatePair, so the text is still formatted, just with that date left
                        // blank.
                        bodyBinding.tvReserveDate.text = getString(
                            2131886138,
                            comment.data.checkIn?.let { date ->
                                CalendarDate(date).apply { epochMillis = EpochMillis(date.time) }
                            }.formatDatePair(),
                            comment.data.checkOut?.let { date ->
                                CalendarDate(date).apply { epochMillis = EpochMillis(date.time) }
                            }.formatDatePair()
                        )
                    }

                    is Resource.Loading -> Unit

                    Resource.Idle -> Unit
                }
            }

            val submitResult = state.submitResult
            // The button shows loading only while the result's content is Loading. With no submit
            // result yet, it is not loading.
            bodyBinding.btnSubmit.setLoading(submitResult?.content is Resource.Loading)
            // On Failure, an error toast shows the comment error message. On Success, a message is
            // shown and the screen navigates up.
            submitResult?.consume { result ->
                if (result is Resource.Failure) {
                    ErrorToaster.showError(this@AddCommentFragment, result.error.getCommentErrorMessage())
                }
                if (result is Resource.Success) {
                    ErrorToaster.showMessage(2131888699, this@AddCommentFragment)
                    this@AddCommentFragment.findNavController().navigateUp()
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * A null date gives an empty string. Otherwise the day and the month name are joined by one
     * space, so day 5 gives "5 " followed by the month name.
     */
    private fun CalendarDate?.formatDatePair(): String =
        if (this == null) "" else "${day()} ${monthName()}"
}
