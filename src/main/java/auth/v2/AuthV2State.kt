/*
 * Auth screen state; both fields stay null until the view model sets them.
 */
package auth.v2

data class AuthV2State (
    val internalLogin: Boolean? = null,
    val loginFlowImageUrl: String? = null,
)
