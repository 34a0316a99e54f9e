package core.app.base

import android.view.View
import app.ui.ViewStubBaseFragment

/**
 * Written (it stands nowhere): the discount screens' base, on the app's [ViewStubBaseFragment] (an
 * app bar, a body and an action): [injectDependencies] as the fragment is created, [initViews] once
 * the views are bound, then [initObservers].
 */
abstract class BaseFragment(appbarLayoutId: Int, bodyLayoutId: Int, actionLayoutId: Int = -1) :
    ViewStubBaseFragment(appbarLayoutId, bodyLayoutId, actionLayoutId) {
    open fun injectDependencies() = Unit

    open fun initViews() = Unit

    fun getAppBarView(): View = requireAppbarView()

    fun getBodyView(): View = requireBodyView()

    fun getActionView(): View = requireActionView()

    override fun onPreCreate() = injectDependencies()

    override fun onBindViews() = initViews()

    override fun onSetupData() = initObservers()
}
