/*
 * Captures every argument of one RoomCardsKt.RoomListItem call: room id, texts, capacity, two
 * flags, optional rating and review count, photos and images, price strings, and three callbacks.
 * i replays the call with the j_2 composer, two change words and a defaults word.
 */
package app.listing;

import G.g_2;
import hg.l_2;
import hg.p_2;
import Uf.D_2;
import Y.j_2;

import java.util.ArrayList;
import java.util.List;

public final class RoomFormContent implements p_2 {
    public final int changed;
    public final int changed1;
    public final int defaults;
    public final long id;
    public final String name;
    public final String title;
    public final boolean smoking;
    public final boolean pets;
    public final Double rating;
    public final boolean featured;
    public final String currency;
    public final String price;
    public final String priceLabel;
    public final l_2 onShare;
    public final List photos;
    public final ArrayList images;
    public final Integer reviewCount;
    public final String description;
    public final p_2 onSave;
    public final l_2 onBack;
    public final String discount;
    public final int capacity;
    public final String address;

    /**
     * Fields are declared in a different order from these parameters; i follows the parameter
     * order, so check both when adding an argument.
     */
    public RoomFormContent(long id, String name, String title, String description, String address, int capacity, boolean smoking, boolean pets, Double rating, Integer reviewCount, List photos, boolean featured, String priceLabel, String currency, String price, String discount, ArrayList images, l_2 onBack, l_2 onShare, p_2 onSave, int changed, int changed1, int defaults) {
        this.id = id;
        this.name = name;
        this.title = title;
        this.description = description;
        this.address = address;
        this.capacity = capacity;
        this.smoking = smoking;
        this.pets = pets;
        this.rating = rating;
        this.reviewCount = reviewCount;
        this.photos = photos;
        this.featured = featured;
        this.priceLabel = priceLabel;
        this.currency = currency;
        this.price = price;
        this.discount = discount;
        this.images = images;
        this.onBack = onBack;
        this.onShare = onShare;
        this.onSave = onSave;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object i(Object composer, Object force) {
        // Casting up front means a composer of any other type throws ClassCastException before the
        // force argument is checked.
        j_2 composerI = (j_2) composer;
        ((Integer) force).getClass();
        // Only changed gets | 1 before g_2.c; changed1 goes through g_2.c as stored and defaults
        // is passed raw. For example, stored 2, 0, 0 are passed as 3, 0, 0.
        RoomCardsKt.RoomListItem(this.id, this.name, this.title, this.description, this.address, this.capacity, this.smoking, this.pets, this.rating, this.reviewCount, this.photos, this.featured, this.priceLabel, this.currency, this.price, this.discount, this.images, this.onBack, this.onShare, this.onSave, composerI, g_2.c(this.changed | 1), g_2.c(this.changed1), this.defaults);
        return D_2.a;
    }
}
