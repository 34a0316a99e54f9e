/*
 * Draws the entry of items at index, chosen by mode: mode 0 shows an IdEntry as an InfoRow, and
 * any other mode shows a DetailSheet.Section as a header above its lines. Both paths first merge
 * scope and index checks into the changed bits, and may call composer.y() instead of drawing.
 */
package app.dictionary.ui

import Q.U4
import components.Headers
import detail.DetailSheet
import app.model.pdp.IdEntry
import kotlin.jvm.internal.Lambda
import app.theme.AppColors
import theme.AppTypography
import theme.ColorLocals
import theme.TypographyLocals
import util.LineFormatter

class ItemContentLambda(
    val mode: Int,
    val items: List<*>,
) : Lambda<Unit>(4), Function4<E.c_2, Int, Y.j_2, Int, Unit> {
    override fun invoke(
        scope: E.c_2,
        index: Int,
        composer: Y.j_2,
        changed: Int,
    ) {
        when (mode) {
            0 -> {
                // Bits are added only when changed has neither bit 2 nor bit 4 set: 4 if
                // composer.L(scope) is true, else 2.
                val dirty = if ((changed and 6) == 0) {
                    (if (composer.L(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                // Index bits join only when changed has none in 0x30. The masked value equals 146
                // only with bit 128 already in changed and both checks false: changed 128 gives
                // 130, then 146, and composer.t() decides. Changed 0 never matches.
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.j(index)) 32 else 16) else dirty) and 0x93) == 146 &&
                    composer.t()
                ) {
                    composer.y()
                } else {
                    // Mode 0 needs items to be an ArrayList; a null title, message or tip is shown
                    // as an empty string.
                    val entry = (items as ArrayList<*>)[index] as IdEntry
                    composer.M(-78112190)
                    InfoViews.InfoRow(
                        null,
                        entry.title ?: "",
                        entry.message ?: "",
                        entry.tip ?: "",
                        composer,
                        0,
                    )
                    composer.D()
                }
            }
            else -> {
                val dirty = if ((changed and 6) == 0) {
                    (if (composer.L(scope)) 4 else 2) or changed
                } else {
                    changed
                }
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.j(index)) 32 else 16) else dirty) and 0x93) == 146 &&
                    composer.t()
                ) {
                    composer.y()
                } else {
                    val section = items[index] as DetailSheet.Section
                    composer.M(-585237158)
                    Headers.SectionHeader(null, section.title ?: "", false, false, null, composer, 3456, 17)
                    // 各行以换行拼接
                    val lines = section.lines
                    // A null lines list shows empty text; each element goes through
                    // LineFormatter.INSTANCE before joining.
                    val text = if (lines != null) lines.joinToString("\n", transform = LineFormatter.INSTANCE) else ""
                    val detailStyle = (composer.z(TypographyLocals.LocalAppTypography) as AppTypography).detail
                    U4.b(
                        text, null, (composer.z(ColorLocals.LocalAppColors) as AppColors).detailText(), 0L, null, null, null,
                        0L, null, d1.h_2(4), 0L, 0, false, 0, 0, null, detailStyle, composer, 0, 0, 65018
                    )
                    composer.D()
                }
            }
        }
    }
}
