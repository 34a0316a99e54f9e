/*
 * Wraps a callback in a function object whose invoke calls it.
 */
package guest.referral

class InvokeClickAction(val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
