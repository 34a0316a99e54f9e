/*
 * Supplies the layout resource id activity_main2 through getCount, contributed into the AppScope
 * multibinding set of CountProvider.
 */
package app.menu

import app.shared2.AppScope
import app.shared2.CountProvider
import com.squareup.anvil.annotations.ContributesMultibinding
import ir.cyvimex.app.R

@ContributesMultibinding(AppScope::class)
object LayoutIdProvider:CountProvider {
    override fun getCount(): Int =
        R.layout.activity_main2
}
