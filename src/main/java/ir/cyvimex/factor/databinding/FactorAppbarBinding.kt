/*
 * Binds an inflated app bar and finds its toolbar by id inside it.
 */
package ir.cyvimex.factor.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import ir.cyvimex.app.R

/** View binding of res/layout/fragment_factor_appbar.xml: the factor's app bar and its toolbar. */
class FactorAppbarBinding(
    private val appBarLayout: AppBarLayout,
    val toolbar: MaterialToolbar,
) : ViewBinding {
    override fun getRoot(): AppBarLayout = appBarLayout

    companion object {
        /**
         * Throws unless the view is an AppBarLayout with a descendant of the toolbar id, which
         * requireViewById enforces.
         */
        fun bind(view: View) = FactorAppbarBinding(view as AppBarLayout, view.requireViewById(R.id.toolbar))
    }
}
