package base

/**
 * Written (it stands nowhere): the base of the view-based room registration's steps
 * (`ir/cyvimex/bradador/media`, `specification`, `guideline`): a [BaseBindingFragment] whose view models are made in [inject]
 * as the fragment is created, whose views are set in [setupViews] and whose observers are set in
 * [observeViewModel]; its callers name the body's view [containerView].
 */
abstract class BaseStepFragment(
    appbarLayoutId: Int = -1,
    bodyLayoutId: Int = -1,
    actionLayoutId: Int = -1,
) : BaseBindingFragment(appbarLayoutId, bodyLayoutId, actionLayoutId) {
    open fun inject() = Unit

    open fun observeViewModel() = Unit

    /** The names that the specifications step gives [inject] and [observeViewModel]. */
    open fun initViewModels() = Unit

    open fun observeViewModels() = Unit

    /** The name that the guideline step gives [setupViews]. */
    open fun bindListeners() = Unit

    override fun setupViews() = bindListeners()

    fun appbarView() = requireAppbarView()

    fun containerView() = requireBodyView()

    val containerView get() = requireBodyView()

    override fun setupViewModel() {
        inject()
        initViewModels()
    }

    override fun initObservers() {
        observeViewModel()
        observeViewModels()
    }
}
