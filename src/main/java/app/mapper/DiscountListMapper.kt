package app.mapper

class DiscountListMapper {

    companion object {

        /**
         * Items mapped to null are dropped, and the rest keep their order; empty input gives an
         * empty list. Each call creates a new DiscountItemMapper.
         */
        @JvmStatic
        fun mapToList(list: List<Discount?>): List<DiscountItem> =
            list.asSequence().map(DiscountItemMapper()).filterNotNull().toList()
    }
}
