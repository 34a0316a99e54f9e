/*
 * Adds this CountProvider to the AppScope multibinding; getCount returns the R.string.count
 * resource id.
 */
package app.resid

import app.shared2.AppScope
import app.shared2.CountProvider
import com.squareup.anvil.annotations.ContributesMultibinding
import ir.cyvimex.app.R

@ContributesMultibinding(AppScope::class)
object ResIdBinding : CountProvider {
    override fun getCount(): Int {
        return R.string.count
    }
}
