package app.citypicker.navigation

import v2.P_2

/**
 * Deliberately empty: passes a builder lambda that configures nothing.
 */
object NavigateEmptyFirst : (P_2) -> Unit {
    override fun invoke(builder: P_2) {
    }
}
