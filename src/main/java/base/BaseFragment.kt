package base

import android.view.View
import app.ui.ViewStubBaseFragment

/**
 * Written (it stands nowhere): a fragment of up to three stub layouts, an app bar, a body and an action bar, as the app's
 * [ViewStubBaseFragment] inflates them, with its callers' three steps: [initDependencies] before
 * the fragment is created, [setupViews] once the views are bound, then [initObservers].
 */
abstract class BaseFragment(
    appbarLayoutId: Int = -1,
    bodyLayoutId: Int = -1,
    actionLayoutId: Int = -1,
) : ViewStubBaseFragment(appbarLayoutId, bodyLayoutId, actionLayoutId) {
    open fun initDependencies() = Unit

    open fun setupViews() = Unit

    // The withdraw form's names for the same two steps.
    open fun injectDependencies() = Unit

    open fun initViews() = Unit

    // The withdraw tickets' names: its dependencies' step, and the two views as properties.
    open fun inject() = Unit

    // The score screens' names: their listeners once the views are bound, their observers with
    // the data.
    open fun setupListeners() = Unit

    open fun setupObservers() = Unit

    val appbarView: View get() = requireAppbarView()
    val bodyView: View get() = requireBodyView()

    // The wallet screen's names for the three views.
    fun appbarView(): View = requireAppbarView()

    fun actionView(): View = requireActionView()

    fun appBarView(): View = requireAppbarView()

    fun bodyView(): View = requireBodyView()

    override fun onPreCreate() {
        initDependencies()
        injectDependencies()
        inject()
    }

    override fun onBindViews() {
        setupViews()
        initViews()
        setupListeners()
    }

    override fun onSetupData() {
        initObservers()
        setupObservers()
    }
}
