/*
 * Error callback that shows the given AppError on the home fragment through ToastUtils.showError.
 */
package ir.cyvimex.home

import app.common.result.AppError
import app.common.ToastUtils.showError

class ResultHandlerRef(private val homeFragment: HomeFragment) : (AppError) -> Unit {
    override fun invoke(it: AppError) {
        homeFragment.showError(it)
    }
}
