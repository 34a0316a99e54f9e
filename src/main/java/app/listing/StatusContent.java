/*
 * Stores the arguments for one call of RoomCardsKt.PriceSection and repeats that call with the
 * given Composer each time invoke runs.
 */
package app.listing;

import core.ActionRegistry;

import stdlib.Unit;

import compose.Composer;

import functions.Function2;

public final class StatusContent implements Function2 {
    public final boolean enabled;
    public final int flags;
    public final String subtitle;
    public final String text;
    public final String title;

    /**
     * The constructor takes title first, but PriceSection receives enabled first, then title,
     * subtitle and text.
     */
    public StatusContent(String title, String subtitle, boolean enabled, String text, int flags) {
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.text = text;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).intValue();
        // Stored flags 2 reach ActionRegistry.updateChangedFlags as 3.
        int changedFlags = ActionRegistry.updateChangedFlags(this.flags | 1);
        RoomCardsKt.PriceSection(this.enabled, this.title, this.subtitle, this.text, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
