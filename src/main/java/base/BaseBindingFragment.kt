package base

import android.view.View
import app.ui.ViewStubBaseFragment

/**
 * Written (it stands nowhere): a fragment of two stub layouts, an app bar and a body, as the app's
 * [ViewStubBaseFragment] inflates them; its callers name the app bar's view [requireAppBarView].
 */
abstract class BaseBindingFragment(
    appbarLayoutId: Int = -1,
    bodyLayoutId: Int = -1,
    actionLayoutId: Int = -1,
) : ViewStubBaseFragment(appbarLayoutId, bodyLayoutId, actionLayoutId) {
    fun requireAppBarView(): View = requireAppbarView()

    // The sign-in flow's steps read the three views both as properties and as calls.
    val appBarView: View get() = requireAppbarView()
    val bodyView: View get() = requireBodyView()
    val actionView: View get() = requireActionView()
    fun appBarView(): View = requireAppbarView()
    fun bodyView(): View = requireBodyView()
    fun actionView(): View = requireActionView()

    // The comment form's steps (and the registration steps' setupViews): the view model as the
    // fragment is created, the views once bound, then the observers.
    open fun setupViewModel() = Unit

    open fun setupViews() = Unit

    override fun onPreCreate() = setupViewModel()

    override fun onBindViews() = setupViews()

    override fun onSetupData() = initObservers()
}
