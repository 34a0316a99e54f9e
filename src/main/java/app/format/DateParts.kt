package app.format

/** A day, month or year part of a shown date, at least two digits ("07"). */
fun formatDatePart(part: Int): String = part.toString().padStart(2, '0')
