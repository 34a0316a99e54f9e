/*
 * Emits a single layout node directly through the composer and fills it with one Text per resource
 * ID in labels. The node receives a measure policy built from Arrangement.Start and Alignment.Top,
 * the current composition locals, the compound key hash and the plain Modifier. Each label is then
 * resolved, styled with the theme's dayLabel typography and given weight 1, so all labels share
 * the row width equally.
 */
package app.datepicker2

import D.x0_2
import H0.L_2
import Q.U4
import X0.M_2
import Y.t1_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ThemeDefaults
import app.theme.Typography

/** Row with one equally weighted, centred label per string resource. */
internal class WeightedRowContent(private val labels: List<Int>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed are 2 and the composer is skipping, the existing node
        // and its labels are left untouched.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val columnMeasurePolicy = x0_2.b(Arrangement.Start, Alignment.Top, composer, 0)
            val keyHash = composer.compoundKeyHash
            val compositionLocalMap = composer.currentCompositionLocalMap
            val modifier2 = androidx.compose.ui.c_2.c(composer, modifier)
            val function0 = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                M_2.g()
            }
            composer.startReusableNode()
            // A new node is created on first composition; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(function0)
            } else {
                composer.useNode()
            }
            t1_2.a(composer, ComposeUiNode.SetMeasurePolicy, columnMeasurePolicy)
            t1_2.a(composer, ComposeUiNode.SetResolvedCompositionLocals, compositionLocalMap)
            val function2 = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // value.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                L_2.i(keyHash, composer, keyHash, function2)
            }
            t1_2.a(composer, ComposeUiNode.SetModifier, modifier2)
            composer.M(1088183346)
            for (integer in labels) {
                val realValue = Tg.a_2.g(integer, composer)
                val kotlinIntrinsicsHelper = (composer.consume(ThemeDefaults.LocalTypography) as Typography).dayLabel
                require(1.0f > 0.0) { "invalid weight 1.0; must be greater than zero" }
                // With fill set to true, each label takes its whole equal share of the width even
                // when its text is shorter.
                val layoutWeightElement = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)

                // The padding sits inside the weighted slot: 2dp on all sides plus 8dp more at the
                // bottom, with the text centred.
                U4.b(realValue, layoutWeightElement.padding(2.dp).padding(bottom = 8.dp), 0L, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 1, 0, null, kotlinIntrinsicsHelper, composer, 0, 0xc00, 56828)
            }
            composer.D()
            composer.endNode()
        }
    }
}
