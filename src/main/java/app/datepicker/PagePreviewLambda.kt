/*
 * Restart lambda that re-runs PagePreview with the captured flags plus the force bit, ignoring the
 * incoming changed value.
 */
package app.datepicker

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class PagePreviewLambda(
    val changedFlags: Int
) : kotlin.jvm.internal.Lambda<Unit>(2), kotlin.jvm.functions.Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        PagePreview(updateChangedFlags(changedFlags or 1), p1)
    }
}
