// Stand-in: com.github.skydoves:landscapist is served here in no versions that go together (see README); this holds only
// what the app calls of it.
package com.skydoves.landscapist.placeholder.placeholder

/**
 * What to show while the image loads (Loading) or when it fails (Failure): an ImageBitmap,
 * ImageVector, Painter or drawable resource id; null shows nothing.
 */
sealed class PlaceholderPlugin(val source: Any?) {
    class Loading(source: Any?) : PlaceholderPlugin(source)
    class Failure(source: Any?) : PlaceholderPlugin(source)
}
