package navigation

import android.net.Uri
import navigation2.replaceUrlArg

/**
 * The destination of [link] (an app link with an {extraData} argument) carrying [extraData].
 */
fun ExtraDataDestination(link: String, extraData: String): Uri =
    Uri.parse(replaceUrlArg(link, "extraData", extraData))
