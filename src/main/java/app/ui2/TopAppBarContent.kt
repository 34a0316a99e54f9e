/*
 * Composes a top app bar as nested row nodes: an outer row, an optional navigation icon row, a
 * weighted title row and a trailing actions row. Each node is emitted by the same sequence between
 * startReusableNode and endNode: measure policy, composition locals, key hash and modifier. Every
 * start must be matched by an endNode in nesting order. The navigation icon gets high content
 * emphasis and the actions get medium emphasis. The title's text style depends on isMenuMode.
 */
package app.ui2

import alignment.Alignment
import foundation.Arrangement
import foundation.FlowRowScope
import foundation.RowLayout
import foundation.RowScopeBox
import lambdas.ComposableLambdas
import layout.LayoutHelpers
import material.BasicTextField
import material.ContentEmphasis
import material.ContentEmphasisLocals
import material.MaterialTypography
import material.MaterialTypographyLocals
import node.ComposeUiNode
import platform.ComposeErrors
import runtime.Applier
import runtime.Composer
import runtime.CompositionLocals
import runtime.NodeUpdater
import text.TextStyle
import app.theme.Typography
import theme.TypographyLocals

class TopAppBarContent(
    val navigationIcon: Function2<Composer, Int, Unit>?,
    val isMenuMode: Boolean,
    val titleContent: Function2<Composer, Int, Unit>,
    val actionsContent: Function3<FlowRowScope, Composer, Int, Unit>
) : Function3<FlowRowScope, Composer, Int, Unit> {

    override fun invoke(scope: FlowRowScope, composer: Composer, changed: Int) {
        // Skips the body when the masked changed bits equal 16 and the composer may skip, leaving
        // the existing nodes as they are.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val companion = androidx.compose.ui.e_2.a_2.a
            val modifier = androidx.compose.foundation.layout.g_2.g(
                androidx.compose.foundation.layout.g_2.e(companion, 1.0f),
                56.0f
            )
            val start = Arrangement.Start
            // Children of the outer row are start-aligned horizontally and top-aligned vertically.
            val rowPolicy = RowLayout.rowMeasurePolicy(start, Alignment.Companion.Top, composer, 0)
            val compositeKeyHash = composer.compositeKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.c_2.c(composer, modifier)
            val factory = ComposeUiNode.Companion.Constructor
            // Each node emission first checks the applier type and calls the error helper when it
            // does not match.
            if (composer.applier !is Applier<*>) {
                ComposeErrors.invalidApplier()
            }
            // Outer bar row node
            composer.startReusableNode()
            // A new node is created only while inserting. On recomposition the existing node is
            // reused, and only the setters below update it.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
            NodeUpdater.set(composer, setMeasurePolicy, rowPolicy)
            val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
            NodeUpdater.set(composer, setLocals, localMap)
            val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            // The key hash is applied on first insert, or when the remembered value differs from
            // the current hash, so an unchanged hash costs no update.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                LayoutHelpers.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.Companion.SetModifier
            NodeUpdater.set(composer, setModifier, materialized)
            val rowScope = RowScopeBox.INSTANCE
            val centerVertically = Alignment.Companion.CenterVertically

            val navigationIcon = this.navigationIcon
            // The two branches open replace groups with different keys. Switching navigationIcon
            // between null and non-null therefore replaces the group instead of reusing the other
            // branch's slots.
            if (navigationIcon == null) {
                composer.startReplaceGroup(-199940700)
                // Without an icon, only this call with InnerPadding is made, and no icon node is
                // emitted.
                com.google.android.gms.internal.measurement.S1_2.a(composer, AppBarModifiers.InnerPadding)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-199866548)
                // Navigation icon row node
                val iconModifier = AppBarModifiers.BarPadding
                // The icon row centres its children vertically.
                val iconPolicy = RowLayout.rowMeasurePolicy(start, centerVertically, composer, 48)
                val iconKeyHash = composer.compositeKeyHash
                val iconLocalMap = composer.currentCompositionLocalMap
                val iconMaterialized = androidx.compose.ui.c_2.c(composer, iconModifier)
                if (composer.applier !is Applier<*>) {
                    ComposeErrors.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, setMeasurePolicy, iconPolicy)
                NodeUpdater.set(composer, setLocals, iconLocalMap)
                if (composer.inserting || composer.rememberedValue() != iconKeyHash) {
                    LayoutHelpers.applyCompositeKeyHash(iconKeyHash, composer, iconKeyHash, setKeyHash)
                }
                NodeUpdater.set(composer, setModifier, iconMaterialized)
                // The navigation icon composes with high emphasis provided as the content emphasis
                // local.
                CompositionLocals.provide(
                    ContentEmphasisLocals.LocalContentEmphasis.provides(ContentEmphasis.high(0, composer)),
                    navigationIcon,
                    composer,
                    8
                )
                // The icon node is closed before its replace group ends, which keeps node and
                // group nesting balanced.
                composer.endNode()
                composer.endReplaceGroup()
            }

            // Title row node, filling the remaining width
            val titleModifier = rowScope.weight(
                androidx.compose.foundation.layout.g_2.c(companion, 1.0f),
                1.0f,
                true
            )
            val titlePolicy = RowLayout.rowMeasurePolicy(start, centerVertically, composer, 48)
            val titleKeyHash = composer.compositeKeyHash
            val titleLocalMap = composer.currentCompositionLocalMap
            val titleMaterialized = androidx.compose.ui.c_2.c(composer, titleModifier)
            if (composer.applier !is Applier<*>) {
                ComposeErrors.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, setMeasurePolicy, titlePolicy)
            NodeUpdater.set(composer, setLocals, titleLocalMap)
            if (composer.inserting || composer.rememberedValue() != titleKeyHash) {
                LayoutHelpers.applyCompositeKeyHash(titleKeyHash, composer, titleKeyHash, setKeyHash)
            }
            NodeUpdater.set(composer, setModifier, titleMaterialized)

            val selectedTypography: TextStyle
            // Menu mode uses the app typography's buttonMd style; otherwise the Material
            // titleStyle is used. Each branch opens its own group, and the shared endReplaceGroup
            // below closes whichever one was opened.
            if (isMenuMode) {
                composer.startReplaceGroup(420325638)
                selectedTypography = (composer.consume(TypographyLocals.LocalTypography) as Typography).buttonMd
            } else {
                composer.startReplaceGroup(420326818)
                selectedTypography =
                    (composer.consume(MaterialTypographyLocals.LocalMaterialTypography) as MaterialTypography).titleStyle
            }
            composer.endReplaceGroup()

            // The title content is wrapped in TopAppBarTitle and composed with the chosen style
            // provided.
            BasicTextField.provideTextStyle(
                selectedTypography,
                ComposableLambdas.composableLambda(1622906172, TopAppBarTitle(titleContent), composer),
                composer,
                48
            )
            // Closes the title row; the actions row below is its sibling inside the outer row.
            composer.endNode()

            // Actions get medium emphasis, and TopAppBarScaffoldContent emits its own end-aligned
            // row around actionsContent.
            CompositionLocals.provide(
                ContentEmphasisLocals.LocalContentEmphasis.provides(ContentEmphasis.medium(0, composer)),
                ComposableLambdas.composableLambda(-1237350617, TopAppBarScaffoldContent(actionsContent), composer),
                composer,
                56
            )
            // Closes the outer bar row, after the icon, title and actions nodes have all been
            // closed.
            composer.endNode()
        }
    }
}
