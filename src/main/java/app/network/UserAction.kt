/*
 * Events that UserManager broadcasts when sign-in state or role changes.
 */
package app.network

internal sealed class UserAction {
    object SignIn : UserAction()
    object SignOut : UserAction()
    object UpdateRole : UserAction()
    object ToggleRole : UserAction()
}
