package deeplinks

import android.net.Uri
import androidx.navigation.NavController

/** Written (it stands nowhere): opens the screen that the app's graphs give [uri] as a deep link. */
fun NavController.navigateDeepLink(uri: Uri) = navigate(uri)
