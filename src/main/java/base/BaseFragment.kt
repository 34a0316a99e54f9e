package base

import android.view.View
import app.ui.ViewStubBaseFragment

/**
 * Written (it stands nowhere): a fragment of two stub layouts, an app bar and a body, as the app's
 * [ViewStubBaseFragment] inflates them, with its callers' three steps: [initDependencies] before
 * the fragment is created, [setupViews] once the views are bound, then [initObservers].
 */
abstract class BaseFragment(
    appbarLayoutId: Int = -1,
    bodyLayoutId: Int = -1,
) : ViewStubBaseFragment(appbarLayoutId, bodyLayoutId) {
    open fun initDependencies() = Unit

    open fun setupViews() = Unit

    fun appBarView(): View = requireAppbarView()

    fun bodyView(): View = requireBodyView()

    override fun onPreCreate() = initDependencies()

    override fun onBindViews() = setupViews()

    override fun onSetupData() = initObservers()
}
