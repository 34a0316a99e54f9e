package app.bradador

import androidx.navigation.PopUpToBuilder

/**
 * Makes popUpTo remove the target destination too, not just entries above it.
 */
class PopUpToInclusiveObsaBex : (PopUpToBuilder) -> Unit {
    companion object {
        val instance = PopUpToInclusiveObsaBex()
    }

    override fun invoke(builder: PopUpToBuilder) {
        builder.apply {
            inclusive = true
        }
    }
}
