package app.cyvetia

import app.shared2.CountProvider
import app.shared2.AppScope
import com.squareup.anvil.annotations.ContributesMultibinding

/**
 * Each access returns the same fixed resource id.
 */
@ContributesMultibinding(AppScope::class)
object HostingDetailTitleContributor : CountProvider {
    // Resource id contributed to the app scope.
    override fun getCount(): Int = 2131689487
}
