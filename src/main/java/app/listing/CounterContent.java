/*
 * Stores the arguments for one call of RoomCardsKt.RoomPriceDetails. Each time invoke receives a
 * Composer, it makes that call again with the same title, subtitle, count, enabled state, price
 * and rating.
 */
package app.listing;

import core.ActionRegistry;

import stdlib.Unit;

import compose.Composer;

import functions.Function2;

public final class CounterContent implements Function2 {
    public final int count;
    public final boolean enabled;
    public final int flags;
    public final Double price;
    public final Integer rating;
    public final String title;
    public final String subtitle;

    public CounterContent(String title, String subtitle, int count, boolean enabled, Double price, Integer rating, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.count = count;
        this.enabled = enabled;
        this.price = price;
        this.rating = rating;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).intValue();
        // The lowest bit of the stored flags is forced on before ActionRegistry.updateChangedFlags
        // derives the value passed on. For example, stored flags 6 give an input of 7, and stored
        // flags 7 stay 7.
        int changedFlags = ActionRegistry.updateChangedFlags(this.flags | 1);
        RoomCardsKt.RoomPriceDetails(this.title, this.subtitle, this.count, this.enabled, this.price, this.rating, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
