package ir.cyvimex.base

import android.os.Bundle
import android.view.View
import app.ui.ViewStubBottomSheetFragment

/**
 * Written (it stands nowhere): the map list's bottom sheet base, an app bar over a body on the
 * app's [ViewStubBottomSheetFragment]: [initDI] (with the saved state) before the sheet is
 * created, [initViews] once the views are made, then [initObservers]. [hasCustomToolbar] says
 * whether the sheet brings its own toolbar (this base draws none).
 */
abstract class BaseBottomSheetDialog(appbarLayoutId: Int, bodyLayoutId: Int) :
    ViewStubBottomSheetFragment(appbarLayoutId, bodyLayoutId) {

    open fun initDI(savedInstanceState: Bundle?) = Unit

    open fun initViews() = Unit

    open fun initObservers() = Unit

    open val hasCustomToolbar: Boolean get() = false

    fun getAppbarView(): View = requireAppbarView()

    fun getBodyView(): View = requireBodyView()

    override fun onCreate(savedInstanceState: Bundle?) {
        initDI(savedInstanceState)
        super.onCreate(savedInstanceState)
    }

    override fun onSetupViews() = initViews()

    override fun onBindData() = initObservers()
}
