package app.roommanagement.di

import app.shared2.AppScope
import app.shared2.CountProvider
import com.squareup.anvil.annotations.ContributesMultibinding

/**
 * Anvil adds this object to the CountProvider set bound in AppScope.
 */
@ContributesMultibinding(scope = AppScope::class)
object ThemeOverlayContribution : CountProvider {

	// Raw resource id contributed to the multibinding
	override fun getCount(): Int {
		return 2131689499
	}
}
