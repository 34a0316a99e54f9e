/*
 * Adapter for drawWithCache that draws the content plus the centred circle overlay from
 * DrawContentOverlay.
 */
package app.dictionary.ui

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult

object DrawCacheBlock : (CacheDrawScope) -> DrawResult {
     override fun invoke(cacheScope: CacheDrawScope): DrawResult {
         return cacheScope.onDrawWithContent(DrawContentOverlay)
     }
    
}
