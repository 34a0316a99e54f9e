package app.auth

import ir.cyvimex.auth_v2.AuthV2Fragment

/**
 * Holds only a reference to an AuthV2Fragment, with no other state.
 */
class AuthFragmentHolder(@JvmField val fragment: AuthV2Fragment)
