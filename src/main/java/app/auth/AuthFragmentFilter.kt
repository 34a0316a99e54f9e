package app.auth

import ir.cyvimex.auth_v2.AuthV2Fragment

/**
 * True only for AuthV2Fragment instances; null and other types give false.
 */
object AuthFragmentFilter : (Any?) -> Boolean {
    override fun invoke(fragment: Any?): Boolean {
        return fragment is AuthV2Fragment
    }
}
