/*
 * Supplies the drawWithCache block. Each time the cache is rebuilt, it creates an UnderlineDrawer
 * for color and registers it through onDrawWithContent.
 */
package app.datepicker

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color

class UnderlineCacheFactory(private val color: Color) : (CacheDrawScope) -> DrawResult {
    override fun invoke(cacheScope: CacheDrawScope): DrawResult {
        val drawer = UnderlineDrawer(color)
        return cacheScope.onDrawWithContent(drawer)
    }
}
