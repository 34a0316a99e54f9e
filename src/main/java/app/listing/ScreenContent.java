/*
 * Replays one RoomCardsKt.RoomSummaryCard call from stored arguments. These are texts, an image
 * URL, a review count, a featured flag, an optional Double price and Integer discount, a tag list
 * and a selected flag.
 */
package app.listing;

import G.g_2;
import hg.p_2;
import Uf.D_2;
import Y.j_2;

import java.util.List;

public final class ScreenContent implements p_2 {
    public final int changed;
    public final String title;
    public final int changed1;
    public final String subtitle;
    public final String imageUrl;
    public final int reviewCount;
    public final Double price;
    public final boolean featured;
    public final Integer discount;
    public final boolean selected;
    public final List tags;
    public final String label;
    public final String description;
    public final String footer;

    /**
     * reviewCount is a primitive int, while price and discount are boxed and may be null. featured
     * comes before price here, so call sites must follow this order rather than the field order.
     */
    public ScreenContent(String title, String subtitle, String imageUrl, int reviewCount, boolean featured, Double price, Integer discount, List tags, boolean selected, String label, String description, String footer, int changed, int changed1) {
        this.title = title;
        this.subtitle = subtitle;
        this.imageUrl = imageUrl;
        this.reviewCount = reviewCount;
        this.featured = featured;
        this.price = price;
        this.discount = discount;
        this.tags = tags;
        this.selected = selected;
        this.label = label;
        this.description = description;
        this.footer = footer;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object i(Object composer, Object force) {
        ((Integer) force).intValue();
        // Two change words are passed: changed with its lowest bit set, then changed1 as stored,
        // each through g_2.c.
        RoomCardsKt.RoomSummaryCard(this.title, this.subtitle, this.imageUrl, this.reviewCount, this.featured, this.price, this.discount, this.tags, this.selected, this.label, this.description, this.footer, (j_2) composer, g_2.c(this.changed | 1), g_2.c(this.changed1));
        return D_2.a;
    }
}
