/*
 * Stores a modifier, a label and flags so that each invoke repeats the RoomCardsKt.RoomMetaInfo
 * call with the given Composer.
 */
package app.listing;

import core.ActionRegistry;

import stdlib.Unit;

import compose.Composer;

import functions.Function2;

public final class LabelContent implements Function2 {
    public final int flags;
    public final androidx.compose.ui.e_2 modifier;
    public final String label;

    public LabelContent(int flags, androidx.compose.ui.e_2 modifier, String label) {
        this.modifier = modifier;
        this.label = label;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).getClass();
        int changedFlags = ActionRegistry.updateChangedFlags(this.flags | 1);
        // RoomMetaInfo takes the flags and composer first and the modifier and label last, which
        // differs from this constructor's order.
        RoomCardsKt.RoomMetaInfo(changedFlags, composer, this.modifier, this.label);
        return Unit.INSTANCE;
    }
}
