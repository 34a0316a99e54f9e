package bookinglist

/** The list whose item a lazy list's content type is read from (app/search/results LazyListContent). */
typealias BookingList = List<Any?>
