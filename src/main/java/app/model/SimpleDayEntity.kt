package app.model

@gg.a_2
class SimpleDayEntity(
    val isHoliday: Boolean
) {
    override fun equals(other: Any?): Boolean {
        return other is SimpleDayEntity && isHoliday == other.isHoliday
    }

    override fun hashCode(): Int {
        // These are the values Boolean.hashCode gives for true and false.
        return if (isHoliday) 1231 else 1237
    }

    override fun toString(): String {
        return "SimpleDayEntity(isHoliday=$isHoliday)"
    }
}
