/*
 * Registers this object into the AppScope CountProvider multibinding through Anvil; getCount
 * always returns one fixed constant.
 */
package app.citypicker.di2

import app.shared2.AppScope
import app.shared2.CountProvider
import com.squareup.anvil.annotations.ContributesMultibinding

@ContributesMultibinding(
    scope = AppScope::class,
)
object CityPickerLayoutContributor : CountProvider {
    override fun getCount() = 2131689490
}
