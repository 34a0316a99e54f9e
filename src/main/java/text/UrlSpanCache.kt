/*
 * Holds three weak-keyed span caches: URLSpans by UrlAnnotation, URLSpans by URL link range, and
 * ClickableSpans by any link range.
 */
package text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.UrlAnnotation
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import java.util.WeakHashMap

// Spans cached per annotation; the weak keys let unused annotations be collected.
@OptIn(ExperimentalTextApi::class)
class UrlSpanCache {
    val urlSpanByLink = WeakHashMap<UrlAnnotation, URLSpan>()

    /**
     * The key is a range, so one URL at two positions gets two entries.
     */
    val urlSpanByText = WeakHashMap<AnnotatedString.Range<LinkAnnotation.Url>, URLSpan>()

    val linkDrawables = WeakHashMap<AnnotatedString.Range<LinkAnnotation>, ClickableSpan>()
}
