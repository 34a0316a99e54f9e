/*
 * Stores a modifier, a label, a description and flags so that each invoke repeats the
 * RoomCardsKt.DiscountPrice call with the given Composer.
 */
package app.listing;

import core.ActionRegistry;

import stdlib.Unit;

import compose.Composer;

import functions.Function2;

public final class LabeledContent implements Function2 {
    public final int flags;
    public final androidx.compose.ui.e_2 modifier;
    public final String description;
    public final String label;

    public LabeledContent(androidx.compose.ui.e_2 modifier, String label, String description, int flags) {
        this.modifier = modifier;
        this.label = label;
        this.description = description;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).getClass();
        // Bit 1 is ORed into the stored flags, so stored flags 4 reach
        // ActionRegistry.updateChangedFlags as 5.
        int changedFlags = ActionRegistry.updateChangedFlags(this.flags | 1);
        RoomCardsKt.DiscountPrice(this.modifier, this.label, this.description, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
