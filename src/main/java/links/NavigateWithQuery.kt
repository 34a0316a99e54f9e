package links

import android.net.Uri
import androidx.navigation.NavController
import navigation2.navigateToUri

/** Written (it stands nowhere): opens the app link [link] with the query [key]=[value]. */
fun navigateWithQuery(link: String, key: String, value: String, navController: NavController) =
    navController.navigateToUri(Uri.parse(link).buildUpon().appendQueryParameter(key, value).build())
