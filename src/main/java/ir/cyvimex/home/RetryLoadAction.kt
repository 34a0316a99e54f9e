/*
 * Card-close callback that only asks the fragment's view model to hide loading.
 */
package ir.cyvimex.home

internal class RetryLoadAction(
    private val fragment: HomeFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.hideLoading()
    }
}
