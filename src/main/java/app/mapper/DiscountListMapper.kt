/*
 * Converts a list of nullable remote discount items into DiscountItemEntity values through one
 * static helper.
 */
package app.mapper

import app.model.DiscountItemEntity as DiscountItem
import ir.cyvimex.remote.model.velrilor.BookingDetail.Response.DiscountItem as Discount

class DiscountListMapper {

    companion object {

        /**
         * One DiscountItemMapper instance serves every element, and filterIsInstance drops any
         * result that is not a DiscountItemEntity, so the output can be shorter than the input.
         */
        @JvmStatic
        fun mapToList(list: List<Discount?>): List<DiscountItem> =
            list.asSequence().map(DiscountItemMapper()).filterIsInstance<DiscountItem>().toList()
    }
}
