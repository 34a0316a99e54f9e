package app.mapper;

import app.model.DiscountItemEntity;
import app.theme.OtgThemeKt;
import hg.Function1;
import ir.cyvimex.remote.model.velrilor.BookingDetail$Response;

/**
 * Returns null for a null item or a null type. A missing amount becomes 0.
 */
public final class DiscountItemMapper implements Function1 {
    @Override
    public final Object invoke(final Object obj) {
        final BookingDetail$Response.DiscountItem discountItem = (BookingDetail$Response.DiscountItem) obj;
        return discountItem != null && (discountItem.type != null) ? new DiscountItemEntity(
                discountItem.type,
                discountItem.amount != null ? OtgThemeKt.toIntSafe(discountItem.amount.doubleValue()) : 0) : null;
    }
}
