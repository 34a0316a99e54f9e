package routing

import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest

/** Written (it stands nowhere): opens the destination that [request]'s link names. */
fun NavController.navigateTo(request: NavDeepLinkRequest) {
    navigate(request)
}
