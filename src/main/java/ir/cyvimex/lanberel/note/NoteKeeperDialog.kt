/*
 * Dialog fragment that hosts the Compose note editor and wires it to a NoteViewModel. onCreate
 * builds the view model from the app component and a calendar provider, then passes that instance
 * through ViewModelProvider. onCreateView returns a full-size ComposeView, and onViewCreated fills
 * it with NoteKeeperContent and watches state for errors and successful saves. A save shows a
 * success toast and dismisses the dialog. onDismiss then decides from the visible window frame
 * whether to toggle the soft keyboard.
 */
package ir.cyvimex.lanberel.note

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.getSystemService
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.calendar.CalendarProvider
import app.core.appComponent as provideComponent
import app.common.dpToPx
import app.common.ToastUtils.showToast
import toasts.toast
import app.lanberel.di.DelegatingGetProvider
import app.lanberel.di.DelegatingJProvider
import app.lanberel.di.FragmentHolder
import app.lanberel.di.ViewModelProviderFactory as NoteModule
import app.lanberel.di.ViewModelFactory
import ir.cyvimex.app.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.note.NoteViewModel
import app.theme.AppTheme
import app.ui.BaseDialogFragment
import layout.setLayoutSize

public class NoteKeeperDialog : BaseDialogFragment() {

  /**
   * Assigned in onCreate; NoteKeeperContent reads it, so the content must not be composed before
   * onCreate has run.
   */
  internal lateinit var viewModel: NoteViewModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val component = provideComponent(requireContext())
    val fragmentHolder = FragmentHolder(this)
    val calendarProvider = CalendarProvider(
      DelegatingGetProvider(component),
      DelegatingJProvider(component)
    )
    viewModel = NoteViewModel(
      component.getNetworkStore(),
      NoteModule.obtainViewModel(fragmentHolder, ViewModelFactory(calendarProvider))
    )
    // Hands the already built view model to the provider so it is kept in the store.
    val factory = object : ViewModelProvider.Factory {
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel as T
    }
    // If the fragment's store already holds a NoteViewModel, the provider returns that one, and
    // the instance just built above goes unused.
    viewModel = ViewModelProvider(this, factory)[NoteViewModel::class.java]
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = ComposeView(inflater.context).apply {
    setLayoutSize(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT,
      this
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The cast holds because onCreateView always returns a ComposeView.
    view as ComposeView
    // Ties disposal of the composition to the view's lifecycle, which ends before the fragment's.
    view.setViewCompositionStrategy(
      ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
    )
    view.setContent {
      AppTheme {
        NoteKeeperContent(this)
      }
    }
    // Collected in the view lifecycle scope, so collection stops when the view is destroyed; an
    // error becomes a toast, while a successful save shows a message and closes the dialog.
    viewModel.state.onEach { state ->
      state.error?.consumeWith(this::toast)
      state.successfullySaved?.consumeWith {
        showToast(R.string.msg_success_note_save, this)
        dismiss()
      }
    }.launchIn(viewLifecycleOwner.lifecycleScope)
  }

  // Toggles the soft keyboard off when it is still open after the dialog is dismissed.
  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    val activity = context as? Activity
    val shouldToggleKeyboard = activity?.let { activity ->
      val contentView = activity.findViewById<View>(android.R.id.content)!!
      val screenBounds = Rect()
      contentView.getWindowVisibleDisplayFrame(screenBounds)
      // The keyboard's height is taken as the root height minus the visible frame, e.g. 2000px
      // root and 1200px visible gives 800px, well above the 100dp limit.
      val keyboardHeight = contentView.rootView.height - screenBounds.height()
      keyboardHeight > dpToPx(100f)
    } ?: true
    // When no keyboard seems open, toggling would open it, so the method returns instead.
    if (!shouldToggleKeyboard) return
    context?.getSystemService<InputMethodManager>()
      ?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
  }
}
