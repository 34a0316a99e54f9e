/*
 * Builds the content of an exposed dropdown box: a read-only text field showing the selected
 * item's text and, when there are items, a dropdown menu listing them. The field's label comes
 * from LabelText and its progress slot from ProgressIndicatorContent. Its colours and shape are
 * read from the app's composition locals. The field's change handler and the menu's dismiss action
 * are each remembered once and act on expandedState. The menu items are emitted by
 * DropdownItemsContent with the same state and selection callback.
 */
package app.ui2

import collections.ReadOnlyList
import lambdas.ComposableLambdas
import material.DropdownMenuBoxScope
import material.FieldDefaults
import material.TextFields
import runtime.Composer
import runtime.MutableState
import runtime.State
import app.theme.AppColors
import theme.AppShapes
import theme.ColorLocals
import theme.ShapeLocals

class ExposedDropdownMenuBoxContent(
    val selectedItem: ItemDataModel?,
    val enabled: Boolean,
    val items: ReadOnlyList<ItemDataModel>,
    val expandedState: MutableState<Boolean>,
    val label: String?,
    val isError: Boolean,
    val alpha: State<Float>,
    val onItemSelected: Function1<ItemDataModel, Unit>
) : Function3<DropdownMenuBoxScope, Composer, Int, Unit> {

    override fun invoke(boxScope: DropdownMenuBoxScope, composer: Composer, changed: Int) {
        val companion = androidx.compose.ui.e_2.a_2.a
        val modifier = androidx.compose.foundation.layout.g_2.e(companion, 1.0f)

        // A null selection shows an empty field.
        val currentSelectedLabel = selectedItem?.text ?: ""
        val colorsLocal = ColorLocals.LocalAppColors
        // Only the container and focused indicator colours come from the app palette; the other
        // colour slots are passed as 0L.
        val textFieldColors = FieldDefaults.colors(
            0L,
            0L,
            (composer.consume(colorsLocal) as AppColors).container(),
            0L,
            0L,
            (composer.consume(colorsLocal) as AppColors).focusedIndicator(),
            0L,
            composer,
            2096863
        )

        val isReadOnly = true

        val transformation = MaxLinesTextTransformation(2)

        val baseShape = (composer.consume(ShapeLocals.LocalAppShapes) as AppShapes).normal

        composer.startReplaceGroup(-157725602)
        var rememberedChange = composer.rememberedValue()
        val empty = Composer.Companion.Empty
        // The lambda is built only when the slot is empty, on first composition; later
        // compositions reuse the stored one.
        if (rememberedChange === empty) {
            rememberedChange = StringTransformLambda(0, expandedState)
            composer.updateRememberedValue(rememberedChange)
        }
        val clickModifierLambda = rememberedChange as Function1<String, Unit>
        composer.endReplaceGroup()

        TextFields.textField(
            currentSelectedLabel,
            clickModifierLambda,
            modifier,
            false,
            isReadOnly,
            null,
            null,
            ComposableLambdas.composableLambda(-882496488, LabelText(label), composer),
            null,
            ComposableLambdas.composableLambda(1562708762, ProgressIndicatorContent(isError, alpha), composer),
            enabled,
            transformation,
            null,
            null,
            true,
            0,
            0,
            null,
            baseShape,
            textFieldColors,
            composer,
            817914288,
            24576,
            242024
        )

        // With no items, composition stops after the text field, and no menu or dismiss action is
        // emitted.
        if (items.isEmpty()) return

        val isExpandedVisible = expandedState.value
        val menuModifier = androidx.compose.foundation.layout.g_2.e(companion, 1.0f)

        composer.startReplaceGroup(-157672601)
        var rememberedDismiss = composer.rememberedValue()
        // The dismiss action is likewise built once and reused on later compositions.
        if (rememberedDismiss === empty) {
            rememberedDismiss = ResetStateAction(expandedState)
            composer.updateRememberedValue(rememberedDismiss)
        }
        val dismissAction = rememberedDismiss as Function0<Unit>
        composer.endReplaceGroup()

        val menuContentList = ComposableLambdas.composableLambda(
            1000704773,
            DropdownItemsContent(items, onItemSelected, expandedState),
            composer
        )

        // The flag argument shifts the caller's changed bits left by 15, keeps only those inside
        // 0x70000 and adds the fixed bits 0x61b0. For changed = 2 this gives 0x10000 or 0x61b0 =
        // 0x161b0.
        boxScope.exposedDropdownMenu(
            isExpandedVisible,
            dismissAction,
            menuModifier,
            null,
            menuContentList,
            composer,
            ((changed shl 15) and 0x70000) or 0x61b0,
            8
        )
    }
}
