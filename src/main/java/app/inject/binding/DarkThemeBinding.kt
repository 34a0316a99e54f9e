/*
 * Contributes itself to the AppScope multibound set of CountProvider. Its getCount returns the
 * dark search-message drawable resource ID.
 */
package app.inject.binding

import app.shared2.AppScope
import app.shared2.CountProvider
import com.squareup.anvil.annotations.ContributesMultibinding
import ir.cyvimex.R

@ContributesMultibinding(scope = AppScope::class)
object DarkThemeBinding : CountProvider {
    override fun getCount(): Int = R.drawable.ic_search_message_dark
}
