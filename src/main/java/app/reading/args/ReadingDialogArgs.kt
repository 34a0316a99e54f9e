/*
 * Holds one optional article string as navigation arguments and rebuilds it from a Bundle.
 */
package app.reading.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class ReadingDialogArgs(
    val article: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReadingDialogArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = ReadingDialogArgs::class.java.classLoader
            // A missing "article" key gives null.
            return ReadingDialogArgs(
                article = if (bundle.containsKey("article")) bundle.getString("article") else null
            )
        }
    }
}
