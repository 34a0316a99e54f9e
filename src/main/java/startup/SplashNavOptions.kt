package startup

import androidx.navigation.NavOptionsBuilder
import ir.cyvimex.splash.R

/**
 * The nav options of the splash's destinations: the splash leaves the back stack, so back from
 * the guest, host or sign-in screen does not return to it.
 */
object GuestPoint {
    val point: NavOptionsBuilder.() -> Unit = { popUpTo(R.id.splashFragment) { inclusive = true } }
}

object HostPoint {
    val point: NavOptionsBuilder.() -> Unit = { popUpTo(R.id.splashFragment) { inclusive = true } }
}

object AuthPoint {
    val login: NavOptionsBuilder.() -> Unit = { popUpTo(R.id.splashFragment) { inclusive = true } }
}
