package app.model

// As a value class it compares by isHoliday, with the hash Boolean.hashCode gives (1231, 1237).
@JvmInline
value class SimpleDayEntity(
    val isHoliday: Boolean
) {
    override fun toString(): String {
        return "SimpleDayEntity(isHoliday=$isHoliday)"
    }
}
