/*
 * Hosts the restricting screen as a dialog fragment whose view is a ComposeView. onCreate builds a
 * lazily created, cached view model from the app component. The composable content and its actions
 * reach that view model through viewModelLazy, so it must be assigned in onCreate before the view
 * is created. onDismiss may toggle the soft keyboard after the dialog closes.
 */
package ir.cyvimex.roommanagement.restricting

import app.analytics.AnalyticsTracker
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
import androidx.core.content.ContextCompat
import app.ui.BaseDialogFragment
import app.core.appComponent
import dagger.Lazy
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions
import ir.cyvimex.roommanagement.RoomManagementViewModel
import ir.cyvimex.roommanagement.RoomManagementViewModelAssistedFactory
import app.roommanagement.di.ModelSwitchingProvider
import app.roommanagement.di.RepositorySwitchingProvider
import app.roommanagement.di.RoomManagementFactoryProvider
import app.roommanagement.di.RoomManagementViewModelProvider
import app.roommanagement.di.SavedStateHolder
import app.session.SessionDeps
import app.theme.AppTheme
import app.common.dpToPx

class RestrictingDialog: BaseDialogFragment() {

    /**
     * Assigned in onCreate; since it is lateinit, reading it before then throws.
     */
    lateinit var viewModelLazy: Lazy<RoomManagementViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = requireContext().appComponent()
        val savedStateHolder = SavedStateHolder(this)
        // DoubleCheck makes the first get() build the view model and every later get() return the
        // same instance, so the content and the actions share one view model.
        viewModelLazy = DoubleCheck.lazy<RoomManagementViewModel>(RoomManagementViewModelProvider(
            savedStateHolder, SessionDeps(
                ModelSwitchingProvider(appComponent, 0),
                RepositorySwitchingProvider(appComponent, 0)
            ).let {
                RoomManagementFactoryProvider(
                    savedStateHolder,
                    InstanceFactory.create<RoomManagementViewModel.Factory>(RoomManagementViewModelAssistedFactory(it))
                )
            }
        ))
        // Throws if the component's config is null; the value is only checked, not kept.
        Preconditions.checkNotNullFromComponent(appComponent.getConfig())
        // Sent on every onCreate, including when the fragment is recreated.
        AnalyticsTracker.track("open restricting dialog", emptyMap())
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val context = context
        val activity = context as? Activity
        if (activity != null) {
            val contentView = activity.findViewById<View>(android.R.id.content)!!
            val r = Rect()
            contentView.getWindowVisibleDisplayFrame(r)
            // Root height minus visible frame height is the part of the window that is hidden.
            // With a 2000px root and a 1400px visible frame, the difference is 600px.
            val heightDiff = contentView.rootView.height - r.height()
            // the keyboard counts as shown when it covers more than 100dp of the window
            val isKeyboardVisible = heightDiff > dpToPx(100f)
            if (!isKeyboardVisible) {
                return
            }
        }
        // Reached when the keyboard looks visible or when the context is not an Activity; a null
        // context does nothing here.
        context?.let { ContextCompat.getSystemService(it, InputMethodManager::class.java) }
            ?.toggleSoftInput(
                InputMethodManager.SHOW_IMPLICIT,
                0
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).apply {
            // Ties the composition to the view tree's lifecycle, so it is not disposed merely when
            // the view is detached from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    RestrictingContent(this@RestrictingDialog)
                }
            }
        }
    }
}
