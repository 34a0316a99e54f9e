/*
 * Holds one facility's flags and its optional on-foot and by-car distance choices. DistanceTime
 * also keeps a fixed table of options, and an option can be found again from its stored enumName
 * string.
 */
package app.model.distance

data class CityFacility(
    val id: Long,
    val name: String?,
    val isPrimary: Boolean,
    val isRequired: Boolean,
    val showOnFootDistanceError: Boolean = false,
    val showWithCarDistanceError: Boolean = false,
    val onFootDistance: DistanceTime? = null,
    val withCarDistance: DistanceTime? = null
) {
    data class DistanceTime(
        val title: String,
        val enumName: String
    ) {
        companion object {
            /**
             * Seven options in a fixed order. fromEnumName searches this list, and find returns
             * the first entry whose enumName matches.
             */
            val entries: List<DistanceTime> = listOf(
                DistanceTime(title = "کمتر از 5 دقیقه", enumName = "LessThan5Min"),
                DistanceTime(title = "کمتر از 10 دقیقه", enumName = "LessThan10Min"),
                DistanceTime(title = "کمتر از 15 دقیقه", enumName = "LessThan15Min"),
                DistanceTime(title = "کمتر از 20 دقیقه", enumName = "LessThan20Min"),
                DistanceTime(title = "کمتر از 30 دقیقه", enumName = "LessThan30Min"),
                DistanceTime(title = "کمتر از 40 دقیقه", enumName = "LessThan40Min"),
                DistanceTime(title = "کمتر از 50 دقیقه", enumName = "LessThan50Min"),
            )
        }
        object DistanceTimeLookup {
            fun fromEnumName(enumName: String?): DistanceTime? {
                // Null and "" both return null without searching the list. An unknown name such as
                // "LessThan60Min" also returns null, because find matches no entry.
                return if (enumName.isNullOrEmpty()) {
                    null
                } else {
                    CityFacility.DistanceTime.entries.find { it.enumName == enumName }
                }
            }
        }
    }
}
