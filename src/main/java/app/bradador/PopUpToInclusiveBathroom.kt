/*
 * Makes the ObsaBexScreen pop in NavigateToBathroom inclusive, so that screen is removed too.
 */
package app.bradador

import androidx.navigation.PopUpToBuilder

class PopUpToInclusiveBathroom : (PopUpToBuilder) -> Unit {
    companion object {
        val instance = PopUpToInclusiveBathroom()
    }

    override fun invoke(builder: PopUpToBuilder) {
        builder.apply {
            inclusive = true
        }
    }
}
