/*
 * Makes the PoolAndParking pop inclusive, so that route leaves the back stack along with the
 * entries above it.
 */
package app.bradador

import androidx.navigation.PopUpToBuilder

class PopUpToInclusivePoolAndParking : (PopUpToBuilder) -> Unit {
    companion object {
        val instance = PopUpToInclusivePoolAndParking()
    }

    override fun invoke(builder: PopUpToBuilder) {
        builder.apply {
            inclusive = true
        }
    }
}
