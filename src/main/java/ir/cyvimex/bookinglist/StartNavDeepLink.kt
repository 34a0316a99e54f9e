package ir.cyvimex.bookinglist

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Opens [uri] on the nearest nav host above this fragment whose graph holds the link (a tab's graph
 * may not; the app's main graph does). Throws when no host holds it.
 */
fun Fragment.startNavDeepLink(uri: Uri) {
    var parent: Fragment? = this
    while (parent != null) {
        if (parent is NavHostFragment && parent.navController.graph.hasDeepLink(uri)) {
            parent.navController.navigate(uri)
            return
        }
        parent = parent.parentFragment
    }
    NavHostFragment.findNavController(this).navigate(uri)
}
