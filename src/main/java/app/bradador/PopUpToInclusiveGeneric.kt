/*
 * Sets inclusive on a popUpTo, so its target route is removed as well as the entries above it.
 */
package app.bradador

import androidx.navigation.PopUpToBuilder

class PopUpToInclusiveGeneric : (PopUpToBuilder) -> Unit {
    companion object {
        val instance = PopUpToInclusiveGeneric()
    }

    override fun invoke(builder: PopUpToBuilder) {
        builder.apply {
            inclusive = true
        }
    }
}
