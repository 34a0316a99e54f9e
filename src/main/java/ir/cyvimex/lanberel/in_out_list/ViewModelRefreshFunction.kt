/*
 * Callable wrapper that asks the view model to fetch in/out info again.
 */
package ir.cyvimex.lanberel.in_out_list

internal class ViewModelRefreshFunction(private val viewModel: InOutListViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.fetchInOutInfo()
    }
}
