/*
 * Stores an item list and flags so that invoke can repeat the RoomCardsKt.BadgeRow call with the
 * Composer it is given.
 */
package app.listing;

import java.util.ArrayList;

import core.ActionRegistry;

import stdlib.Unit;

import compose.Composer;

import functions.Function2;

public final class ItemListContent implements Function2 {
    public final int flags;
    public final ArrayList items;

    public ItemListContent(int flags, ArrayList items) {
        this.items = items;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).getClass();
        // With stored flags 0, the value handed to ActionRegistry.updateChangedFlags is 1.
        int changedFlags = ActionRegistry.updateChangedFlags(this.flags | 1);
        RoomCardsKt.BadgeRow(this.items, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
