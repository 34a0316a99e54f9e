/*
 * Maps a booking price item to a BookingPriceItemEntity of title, price, discount and total,
 * turning each null amount into 0.0; a null item fails the non-null parameter check.
 */
package app.mapper;

import app.model.BookingPriceItemEntity;
import hg.Function1;
import ig.Intrinsics;
import ir.cyvimex.remote.model.velrilor.BookingDetail$Response;

public final class PriceItemMapper2 implements Function1 {
    @Override
    public final Object invoke(final Object obj) {
        final BookingDetail$Response.PriceItem it = (BookingDetail$Response.PriceItem) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        Double d = it.total;
        final double doubleSafe = d != null ? d.doubleValue() : 0.0;
        Double d2 = it.discount;
        final double doubleSafe2 = d2 != null ? d2.doubleValue() : 0.0;
        Double d3 = it.price;
        // Example: price 100, discount null, total 90 gives the entity (title, 100.0, 0.0, 90.0).
        return new BookingPriceItemEntity(it.title, d3 != null ? d3.doubleValue() : 0.0, doubleSafe2, doubleSafe);
    }
}
