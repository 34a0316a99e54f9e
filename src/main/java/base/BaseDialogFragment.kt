package base

import android.view.View
import android.view.ViewGroup
import app.ui.ViewStubDialogFragment

/**
 * Written (it stands nowhere): a dialog of an app bar layout over a body layout, on the app's
 * [ViewStubDialogFragment]. [setupViews] runs once the views are in; a full-screen dialog fills
 * the window.
 */
abstract class BaseDialogFragment(appbarLayoutId: Int, bodyLayoutId: Int) :
    ViewStubDialogFragment(appbarLayoutId, bodyLayoutId) {

    open val isFullScreen: Boolean = false

    open fun setupViews() = Unit

    fun appBarView(): View = requireNotNull(appbarView)

    fun bodyView(): View = requireNotNull(bodyView)

    override fun onSetupViews() = setupViews()

    override fun onStart() {
        super.onStart()
        if (isFullScreen) {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
