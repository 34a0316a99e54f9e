/*
 * Stores the arguments for one call of RoomCardsKt.RoomInfoCard, including a click and a
 * long-click callback. Each invoke repeats that call with the given Composer, so the same values
 * and callbacks are passed every time.
 */
package app.listing;

import java.util.ArrayList;

import core.ActionRegistry;

import stdlib.Unit;

import compose.Composer;

import functions.Function1;
import functions.Function2;

public final class TextBlockContent implements Function2 {
    public final boolean enabled;
    public final int flags;
    public final long id;
    public final ArrayList items;
    public final Function1 onClick;
    /**
     * Both callbacks are handed to RoomInfoCard unchanged, and this class never calls them itself.
     */
    public final Function1 onLongClick;
    public final String text;
    public final String title;

    public TextBlockContent(String title, long id, ArrayList items, boolean enabled, String text, Function1 onClick, Function1 onLongClick, int flags) {
        this.title = title;
        this.id = id;
        this.items = items;
        this.enabled = enabled;
        this.text = text;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).getClass();
        // The lowest bit is forced on, so stored flags 0 or 1 both reach
        // ActionRegistry.updateChangedFlags as 1.
        int changedFlags = ActionRegistry.updateChangedFlags(this.flags | 1);
        RoomCardsKt.RoomInfoCard(this.title, this.id, this.items, this.enabled, this.text, this.onClick, this.onLongClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
