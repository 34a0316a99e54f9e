package app.di

import androidx.fragment.app.Fragment
import app.deeplink.Arg

/**
 * What the sign-in flow takes from the fragment that hosts it: the fragment itself (its view models
 * live in its store) and the argument it was opened with.
 */
class AuthModule(val fragment: Fragment) {

    /** The flow's argument, under "arg"; opened without one, the flow counts as entered from outside. */
    fun loginArg(): Arg = fragment.arguments?.getParcelable("arg") ?: Arg()
}
