package app.citypicker.navigation

import v2.P_2

/**
 * Also a no-op, like NavigateEmptyFirst, kept internal to this module.
 */
internal object NavigateEmptySecond : (P_2) -> Unit {
    override fun invoke(builder: P_2) {
    }
}
