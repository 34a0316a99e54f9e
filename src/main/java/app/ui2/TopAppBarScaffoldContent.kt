/*
 * Emits a single row node that lays out the given content end-aligned and vertically centred, then
 * composes that content inside it with RowScopeBox.INSTANCE as its scope. The node is created or
 * reused, then configured with its measure policy, composition locals, key hash and modifier. It
 * is closed only after the content runs, so the content's nodes become its children.
 */
package app.ui2

import alignment.Alignment
import foundation.Arrangement
import foundation.FlowRowScope
import foundation.RowLayout
import foundation.RowScopeBox
import layout.LayoutHelpers
import node.ComposeUiNode
import platform.ComposeErrors
import runtime.Applier
import runtime.Composer
import runtime.NodeUpdater

class TopAppBarScaffoldContent(
    val content: Function3<FlowRowScope, Composer, Int, Unit>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Only the low two bits are checked here: the body is skipped when they equal 2 and the
        // composer may skip.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.g_2.c(androidx.compose.ui.e_2.a_2.a, 1.0f)
            val measurePolicy = RowLayout.rowMeasurePolicy(
                Arrangement.End,
                Alignment.Companion.CenterVertically,
                composer,
                54
            )
            val compositeKeyHash = composer.compositeKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.c_2.c(composer, modifier)
            val factory = ComposeUiNode.Companion.Constructor
            if (composer.applier !is Applier<*>) {
                ComposeErrors.invalidApplier()
            }
            // Emit the row node and apply its measure policy, locals, key hash and modifier
            composer.startReusableNode()
            // Creates the node on first composition and reuses it afterwards.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, measurePolicy)
            NodeUpdater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, localMap)
            val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            // The key hash is set only on insert, or when it differs from the remembered value.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                LayoutHelpers.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            NodeUpdater.set(composer, ComposeUiNode.Companion.SetModifier, materialized)
            // Content is called with the fixed flag value 6, not one derived from changed.
            content.invoke(RowScopeBox.INSTANCE, composer, 6)
            composer.endNode()
        }
    }
}
