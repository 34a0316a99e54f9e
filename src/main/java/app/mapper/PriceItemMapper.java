/*
 * Function whose behaviour is chosen by the index given at construction. Index 0 turns a booking
 * price item into a BookingPriceItemEntity with null amounts replaced by 0.0; any other index
 * returns the argument cast to wg.B_2 when it is an instance of it, or null otherwise.
 */
package app.mapper;

import hg.Function1;
import ig.Intrinsics;
import ir.cyvimex.remote.model.velrilor.BookingDetail$Response;
import app.model.BookingPriceItemEntity;

public final class PriceItemMapper implements Function1 {
    public final int $switching_field;

    public PriceItemMapper(final int $switching_field) {
        this.$switching_field = $switching_field;
    }

    @Override
    public final Object invoke(final Object obj) {
        switch ($switching_field) {
            default: {
                Yf.f_2.a_2 element = (Yf.f_2.a_2) obj;
                return element instanceof wg.B_2 ? (wg.B_2) element : null;
            }
            case 0: {
                final BookingDetail$Response.PriceItem it = (BookingDetail$Response.PriceItem) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                Double d = it.total;
                final double doubleSafe = d != null ? d.doubleValue() : 0.0;
                Double d2 = it.price;
                final double doubleSafe2 = d2 != null ? d2.doubleValue() : 0.0;
                Double d3 = it.discount;

                // The constructor takes title, price, discount, then total, so the locals are
                // passed in a different order from the one they are read in.
                return new BookingPriceItemEntity(it.title, doubleSafe2, d3 != null ? d3.doubleValue() : 0.0, doubleSafe);
            }
        }
    }
}
