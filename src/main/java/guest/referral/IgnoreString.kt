/*
 * A single shared function object that accepts a string and discards it.
 */
package guest.referral

object IgnoreString : (String) -> Unit {
    override fun invoke(text: String) {}
}
