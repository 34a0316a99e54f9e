/*
 * Kotlin function that maps a booking detail's discount item to a DiscountItemEntity, or to null
 * when the item or its type is missing.
 */
package app.mapper;

import app.model.DiscountItemEntity;
import app.theme.OtgThemeKtKt;
import kotlin.jvm.functions.Function1;
import ir.cyvimex.remote.model.velrilor.BookingDetail;

public final class DiscountItemMapper implements Function1 {
    @Override
    public final Object invoke(final Object obj) {
        final BookingDetail.Response.DiscountItem discountItem = (BookingDetail.Response.DiscountItem) obj;
        // A missing amount becomes 0; otherwise the double amount is turned into an int through
        // toIntSafe.
        return discountItem != null && (discountItem.getType() != null) ? new DiscountItemEntity(
                discountItem.getType(),
                discountItem.getAmount() != null ? OtgThemeKtKt.toIntSafe(discountItem.getAmount().doubleValue()) : 0) : null;
    }
}
