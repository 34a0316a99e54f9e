package app.main

import app.ui.list.OrganizationTransactionsViewModel
import ir.cyvimex.app.MainActivity
import points.PointsController

// Kind 0 builds the main binding from the activity's content view; the others call into the target.
class MainActivityAction(private val kind: Int, private val target: Any) : () -> Any? {
    constructor(activity: MainActivity) : this(0, activity)

    /**
     * Each kind casts target to a different type, so a kind paired with the wrong target throws
     * ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> MainActivity.MainBindingFunction.instance(ActivityContentView.instance(target as MainActivity))
        // Kind 1 returns true after refreshing, while kind 2 returns Unit.
        1 -> {
            (target as PointsController).refresh()
            true
        }
        2 -> {
            (target as OrganizationTransactionsViewModel).getOrganizationTransactions()
            Unit
        }
        else -> (target as () -> Unit).invoke()
    }
}
