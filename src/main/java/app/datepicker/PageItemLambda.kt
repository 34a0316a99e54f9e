/*
 * Lazy-list item content that calls NightlyToggleSection with the captured Boolean, callback and
 * TimeOfDay, placed between S1_2 calls with 8 dp and 16 dp heights.
 */
package app.datepicker

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.result.TimeOfDay
import com.google.android.gms.internal.measurement.S1_2

class PageItemLambda(
    val pagerState: Boolean,
    val pageSpacing: (Boolean) -> Unit,
    val selectedOffset: TimeOfDay
) : kotlin.jvm.internal.Lambda<Unit>(3), kotlin.jvm.functions.Function3<
    LazyItemScope,
    Composer,
    Int,
    Unit
> {
    override fun invoke(
        it: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Skips only when bit 0x10 is set, bit 0x1 is clear and the composer allows skipping; for
        // example changed 16 can skip, while changed 17 always recomposes.
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            S1_2.a(composer, Modifier.height(8.dp))
            NightlyToggleSection(pagerState, pageSpacing, selectedOffset, composer, 0)
            S1_2.a(composer, Modifier.height(16.dp))
        }
    }
}
