/*
 * Pairs a key with a display title, and create keeps the raw input as the key and derives the
 * title from it.
 */
package app.itemmodels

data class DropdownItemData(val key:String,val  title:String ){

    companion object DropdownItemParser {
        fun create(value: String ?): DropdownItemData? {
            if (value.isNullOrBlank()) {
                return null
            } else {
                return DropdownItemData(
                    value,
                    if (value.isBlank()) {
                        ""
                    } else {
                        // Pad a single-digit leading part, e.g. "9:30" -> "09:30"
                        val split = value.split(":")
                        // Here value is not blank, so split returns at least one part. For
                        // example, "5" becomes "05" and "9:30" becomes "09:30", while "12:00"
                        // stays unchanged.
                        if (split.isNotEmpty() && split[0].length == 1) "0$value" else value
                    }
                )
            }
        }
    }
}
