package app.calendar.range

/** A picked day of the calendar, packed as app.calendar.CellPosition packs it (month index high, day index low). */
typealias DateIndices = Long
