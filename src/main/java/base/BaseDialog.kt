package base

import android.os.Bundle
import app.ui.ViewStubDialogFragment

/**
 * Written (it stands nowhere): a dialog of an app bar layout over a body layout, on the app's
 * [ViewStubDialogFragment], with its callers' steps: [initViewModel] before the dialog is created,
 * then [initViews] once the views are in, then [setListeners] and [initObservers]; a touch outside closes it unless
 * [isCancelableOnOutsideTouch] says no.
 */
abstract class BaseDialog(appbarLayoutId: Int = -1, bodyLayoutId: Int = -1) :
    ViewStubDialogFragment(appbarLayoutId, bodyLayoutId) {

    open fun initViewModel() = Unit

    open fun initViews() = Unit

    open fun setListeners() = Unit

    open fun initObservers() = Unit

    open fun isCancelableOnOutsideTouch(): Boolean = true

    fun requireAppbarView() = requireNotNull(appbarView) { "Fragment $this has no app bar view" }

    fun requireBodyView() = requireNotNull(bodyView) { "Fragment $this has no body view" }

    override fun onCreate(savedInstanceState: Bundle?) {
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    override fun onSetupViews() {
        dialog?.setCanceledOnTouchOutside(isCancelableOnOutsideTouch())
        initViews()
        setListeners()
        initObservers()
    }
}
