package hosting.list.ui

import android.net.Uri

/** Content type for image items: all share the default (null) type. */
internal object NullLambda : (Uri) -> Any? {
    /**
     * Returning null for every uri puts all image items under one shared content type.
     */
    override fun invoke(uri: Uri): Any? = null
}
