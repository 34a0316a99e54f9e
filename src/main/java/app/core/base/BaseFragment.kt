package app.core.base

import android.view.View
import app.ui.ViewStubBaseFragment

/**
 * Written (it stands nowhere): the older Java screens' base, on the app's [ViewStubBaseFragment]
 * (an app bar, a body and an optional action). Its three steps: [initViewModel] as the fragment is
 * created, [observeViewModel] once its views are set up, [onTearDown] as they go.
 */
abstract class BaseFragment(appbarLayoutId: Int, bodyLayoutId: Int, actionLayoutId: Int = -1) :
    ViewStubBaseFragment(appbarLayoutId, bodyLayoutId, actionLayoutId) {
    abstract fun initViewModel()

    abstract fun observeViewModel()

    abstract fun onTearDown()

    fun getAppBarView(): View = requireAppbarView()

    fun getBodyView(): View = requireBodyView()

    override fun onPreCreate() = initViewModel()

    override fun onSetupData() = observeViewModel()

    override fun onDestroyView() {
        onTearDown()
        super.onDestroyView()
    }
}
