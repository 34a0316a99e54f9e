/*
 * Makes the TorlaTixScreen pop in NavigateToKitchenFacilities inclusive, so that screen itself
 * leaves the back stack.
 */
package app.bradador

import androidx.navigation.PopUpToBuilder

class PopUpToInclusiveKitchenFacilities : (PopUpToBuilder) -> Unit {
    companion object {
        val instance = PopUpToInclusiveKitchenFacilities()
    }

    override fun invoke(builder: PopUpToBuilder) {
        builder.apply {
            inclusive = true
        }
    }
}
