/*
 * Shows the fireplace amenity as one lazy-list checkbox row, reading the HasFirePlace attribute
 * from the shared room-area state. FirePlaceToggle and FirePlaceText write checkbox and
 * description changes back into that same MutableState, and the next pass of this body picks up
 * the new values.
 */
package amenities

import androidx.compose.foundation.layout.g
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.booking.ui.CheckboxRow
import obsabex.ComposerGroups
import com.google.android.gms.internal.measurement.S1_2
import kotlin.jvm.internal.Lambda
import room.model.RoomArea
import strings.StringResources

class FirePlaceItem(
    @JvmField val state: MutableState<RoomArea>
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // The body is skipped only when the masked flags equal 0x10 and the composer allows
        // skipping: changed=16 may skip, while changed=17 always runs.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The first matching attribute wins, and its value must parse to 1. So "1" or "01" check
        // the box, while "0", " 1" or a missing attribute do not.
        val checked = state.value.cynoVo
            ?.firstOrNull { it.attributeId == "HasFirePlace" }
            ?.value
            ?.toIntOrNull() == 1
        val title = StringResources.getString(2131887012, composer)
        val description = state.value.cynoVo
            ?.firstOrNull { it.attributeId == "HasFirePlace" }
            ?.description ?: ""
        val hint = StringResources.getString(2131887013, composer)
        // Callbacks are remembered and rebuilt only when the state or the checked flag changes.
        composer.M(-2042335451)
        val stateChanged = composer.changed(state)
        // Remembered values come back by position: the toggle is first and the text updater
        // second, or the casts below break.
        var toggle = composer.rememberedValue()
        val empty = Composer.Empty
        if (stateChanged || toggle === empty) {
            toggle = FirePlaceToggle(state)
            composer.updateRememberedValue(toggle)
        }
        @Suppress("UNCHECKED_CAST")
        val onCheckedChange = toggle as (Boolean) -> Unit
        val inputsChanged = ComposerGroups.changedInGroup(composer, -2042317828, state) or composer.changed(checked)
        var textUpdater = composer.rememberedValue()
        if (inputsChanged || textUpdater === empty) {
            // This captures checked, so it is rebuilt when the flag flips. Otherwise a description
            // edit would write back the old flag.
            textUpdater = FirePlaceText(state, checked)
            composer.updateRememberedValue(textUpdater)
        }
        @Suppress("UNCHECKED_CAST")
        val onDescriptionChange = textUpdater as (String) -> Unit
        composer.D()
        CheckboxRow(null, title, null, description, false, checked, onCheckedChange, hint, onDescriptionChange, null, composer, 0, 533)
        S1_2.a(composer, Modifier.g(8.dp))
    }
}
