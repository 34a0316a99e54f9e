package app.common.lastsecond

import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import ir.cyvimex.lastsecond.LastSecondListFragment

/**
 * Written (it stands nowhere): when the adjust screen reports LAST_SECOND_MODIFIED as true, the
 * result is taken off the saved state and the list loads again.
 */
class LastSecondModifiedObserver(
    private val savedStateHandle: SavedStateHandle,
    private val fragment: LastSecondListFragment,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (value != true) return
        savedStateHandle.remove<Any>("LAST_SECOND_MODIFIED")
        fragment.getViewModel().retry()
    }
}
