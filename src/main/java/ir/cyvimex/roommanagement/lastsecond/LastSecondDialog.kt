/*
 * Hosts the last-second offer form in a dialog fragment whose view is a ComposeView. onCreate
 * builds the view-model provider chain and stores it as a lazy that LastSecondContent reads while
 * composing, so onCreate must complete before onViewCreated sets the content. It also logs an
 * event each time the dialog is created. When the dialog is dismissed, it measures whether the
 * soft keyboard still takes up screen space and, if so, toggles the input method.
 */
package ir.cyvimex.roommanagement.lastsecond

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.getSystemService
import app.ui.BaseDialogFragment
import app.common.dpToPx
import androidx.compose.ui.graphics.toArgb
import app.theme.White as neutral0
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions
import app.roommanagement.di.ModelSwitchingProvider
import app.roommanagement.di.RepositorySwitchingProvider
import app.roommanagement.di.RoomManagementFactoryProvider
import app.roommanagement.di.RoomManagementViewModelProvider
import app.roommanagement.di.SavedStateHolder
import ir.cyvimex.roommanagement.RoomManagementViewModelAssistedFactory
import ir.cyvimex.roommanagement.RoomManagementViewModel
import app.session.SessionDeps
import app.core.appComponent
import app.theme.AppTheme

class LastSecondDialog : BaseDialogFragment() {
    /**
     * Assigned in onCreate; DoubleCheck.lazy builds the view model on the first get() and returns
     * that same instance afterwards.
     */
    lateinit var viewModelLazy: Lazy<RoomManagementViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appComponent = appComponent(requireContext())
        // The saved-state holder wraps this fragment and is shared by the factory provider and the
        // view-model provider, so both work from the same fragment.
        val savedStateHolder = SavedStateHolder(this)
        val modelSwitchingProvider = ModelSwitchingProvider(appComponent, 0)
        val repositorySwitchingProvider = RepositorySwitchingProvider(appComponent, 0)
        val sessionDeps = SessionDeps(modelSwitchingProvider, repositorySwitchingProvider)
        val roomManagementProvider = InstanceFactory.create<RoomManagementViewModel.Factory>(RoomManagementViewModelAssistedFactory(sessionDeps))
        val factoryProvider = RoomManagementFactoryProvider(savedStateHolder, roomManagementProvider)
        viewModelLazy = DoubleCheck.lazy<RoomManagementViewModel>(RoomManagementViewModelProvider(savedStateHolder, factoryProvider))

        // Dagger's checkNotNullFromComponent throws if getConfig returns null, so the event is
        // logged only when the dependency exists.
        val tracker = Preconditions.checkNotNullFromComponent(appComponent.getConfig())
        tracker.track("open last-second dialog", emptyMap())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(inflater.context).apply {
            // The ComposeView fills the dialog window, and its solid background sits behind the
            // composed content.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            background = ColorDrawable(neutral0.toArgb())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).apply {
            // The composition is disposed when the view leaves the window, so the form's
            // remembered state does not outlive the dialog view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                AppTheme {
                    LastSecondContent(this@LastSecondDialog)
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        val activity = context as? Activity

        if (activity != null) {
            // The non-null assertion throws if the activity has no content view.
            val x: View = activity.findViewById<View>(android.R.id.content)!!
            val r = Rect()
            x.getWindowVisibleDisplayFrame(r)
            val screenHeight: Int = x.rootView.height
            // The keyboard height is what the visible frame lacks compared with the root: a root
            // of 2000px and a visible frame of 1200px give 800px.
            val keypadHeight: Int = screenHeight - r.height()

            // Leave the keyboard alone unless it currently takes up screen space
            if (keypadHeight <= dpToPx(100f)) return
        }

        val imm = context?.getSystemService<InputMethodManager>()
        // This is reached when the keyboard exceeds the 100dp threshold, or when the context is
        // not an Activity, in which case nothing is measured and the input is toggled directly.
        imm?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }
}
