/*
 * Callback that reloads the home items through the fragment's view model.
 */
package ir.cyvimex.home

class ReloadFunction(private val homeFragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        homeFragment.viewModel.fetchHomeItems()
    }
}
