/*
 * Emits one dropdown menu item for each entry in items, with a click action and a text label built
 * from that entry. The click action is remembered per item and rebuilt when the selection callback
 * or the item changes.
 */
package app.ui2

import collections.ReadOnlyList
import foundation.BottomSheetScope
import lambdas.ComposableLambdas
import material.DropdownMenuItems
import runtime.Composer
import runtime.MutableState

class DropdownItemsContent(
    val items: ReadOnlyList<ItemDataModel>,
    val onItemSelected: Function1<ItemDataModel, Unit>,
    val expandedState: MutableState<Boolean>
) : Function3<BottomSheetScope, Composer, Int, Unit> {

    override fun invoke(scope: BottomSheetScope, composer: Composer, flags: Int) {
        // Skips the whole body when the masked flag bits equal 16 and the composer reports that it
        // may skip.
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            for (item in items) {
                val modifier = androidx.compose.foundation.layout.g_2.e(androidx.compose.ui.e_2.a_2.a, 1.0f)

                composer.startReplaceGroup(1885214508)
                val onItemSelected = this.onItemSelected
                // Uses non-short-circuit or rather than ||, so both changed calls are always made,
                // even when the first already returns true.
                val invalid = composer.changed(onItemSelected) or composer.changed(item)
                var remembered = composer.rememberedValue()
                if (invalid || remembered === Composer.Companion.Empty) {
                    remembered = ValueResetAction(onItemSelected, item, expandedState)
                    composer.updateRememberedValue(remembered)
                }
                // Holds a ValueResetAction built from the callback, the current item and
                // expandedState.
                val clickAction = remembered as Function0<Unit>
                composer.endReplaceGroup()

                val enabledToggle = false

                DropdownMenuItems.dropdownMenuItem(
                    clickAction,
                    modifier,
                    enabledToggle,
                    null,
                    null,
                    ComposableLambdas.composableLambda(-1819182921, DropdownItemText(item), composer),
                    composer,
                    196656,
                    28
                )
            }
        }
    }
}
