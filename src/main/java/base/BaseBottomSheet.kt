package base

import android.view.ViewGroup
import app.ui.ViewStubBottomSheetFragment

/**
 * Written (it stands nowhere): a bottom sheet of an app bar layout over a body layout, on the app's
 * [ViewStubBottomSheetFragment], with its callers' names for the base's steps: the dependencies
 * ([injectDependencies], [inject]) before the sheet is created, then [initViews] and
 * [buildShareOptions] once the views are in, then [initObservers]. A full-height sheet's content
 * fills the window.
 */
abstract class BaseBottomSheet(appbarRes: Int = -1, bodyRes: Int = -1) :
    ViewStubBottomSheetFragment(appbarRes, bodyRes) {

    open fun injectDependencies() = Unit

    open fun inject() = Unit

    open fun initViews() = Unit

    open fun buildShareOptions() = Unit

    open fun initObservers() = Unit

    open fun shouldUseFullHeight(): Boolean = false

    /** Whether the sheet opens expanded; one that isn't stays at its collapsed size. */
    open fun isExpandable(): Boolean = true

    override fun shouldExpandOnShow(): Boolean = isExpandable()

    override fun onPreActivityCreated() {
        injectDependencies()
        inject()
    }

    override fun onSetupViews() {
        if (shouldUseFullHeight()) {
            requireView().layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        initViews()
        buildShareOptions()
    }

    override fun onBindData() = initObservers()
}
