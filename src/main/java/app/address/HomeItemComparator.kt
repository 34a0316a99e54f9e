package app.address

import ir.cyvimex.remote.model.room.home.HomeScreenDataItemDto
import java.util.Comparator

/**
 * Comparator that orders [HomeScreenDataItemDto] instances by their [HomeScreenDataItemDto.order] value.
 *
 * @see HomeScreenDataItemDto.order
 */
class HomeItemComparator : Comparator<HomeScreenDataItemDto> {
    /**
     * Compare two [HomeScreenDataItemDto] values by their `order` property.
     *
     * @param first Left-hand operand.
     * @param second Right-hand operand.
     * @return A negative integer, zero, or a positive integer if the first argument is less than,
     * equal to, or greater than the second respectively.
     */
    override fun compare(
        first: HomeScreenDataItemDto,
        second: HomeScreenDataItemDto
    ): Int {
        // compareValues ranks null below any non-null value. Equal orders return zero, so a stable
        // sort keeps such items in their input order.
        return compareValues(first.order, second.order)
    }
}
