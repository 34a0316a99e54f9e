package text

import S0.L_2
import S0.b_2
import S0.i_2
import android.text.style.URLSpan
import java.util.WeakHashMap

// Spans cached per annotation; the weak keys let unused annotations be collected.
class UrlSpanCache {
    /**
     * Entries vanish once their key is otherwise unreachable, so a lookup can miss.
     */
    val urlSpanByLink = WeakHashMap<L_2, URLSpan>()

    val urlSpanByText = WeakHashMap<b_2.c_2<i_2.b_2>, URLSpan>()

    val linkDrawables = WeakHashMap<b_2.c_2<i_2>, LinkSpan>()
}
