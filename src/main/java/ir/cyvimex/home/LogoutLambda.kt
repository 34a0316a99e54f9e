/*
 * Callback that calls toggleRole on the fragment's session manager.
 */
package ir.cyvimex.home

class LogoutLambda(
    private val fragment: HomeFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.sessionManager.toggleRole()
    }
}
