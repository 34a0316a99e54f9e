/*
 * Adds one CountProvider to the AppScope multibinding set; its getCount returns the
 * R.id.contributed resource id.
 */
package app.binding4

import app.shared2.AppScope
import app.shared2.CountProvider
import com.squareup.anvil.annotations.ContributesMultibinding
import ir.cyvimex.app.R

@ContributesMultibinding(scope = AppScope::class)
object ContributedIdBinding : CountProvider {
    override fun getCount(): Int
        = R.id.contributed
}
