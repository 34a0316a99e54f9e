/*
 * Holds the display data for one calendar day cell: titles, optional background and badge resource
 * ids, click and margin flags, the owning month index and an arbitrary payload. The hand-written
 * equals and hashCode compare every property, so instances with equal fields compare equal and
 * hash alike.
 */
package calendar.model

class CalendarDayModel(
    val dayId: Int,
    val primaryTitle: Title?,
    val secondaryTitle: Title? = null,
    val background: Int? = null,
    val badgesDrawableResIds: List<Int>? = null,
    val isClickable: Boolean,
    val hasContentMargin: Boolean = true,
    val monthIndex: Int,
    val payload: Any? = null,
) {
    /**
     * As a data class, Title compares by text, colour resource and strikethrough flag; its default
     * colour is the platform black.
     */
    data class Title(
        val text: String = "",
        val textColorRes: Int = android.R.color.black,
        val hasStrikethrough: Boolean = false,
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalendarDayModel) return false

        if (dayId != other.dayId) return false
        if (primaryTitle != other.primaryTitle) return false
        if (secondaryTitle != other.secondaryTitle) return false
        if (background != other.background) return false
        /**
         * The badge list compares by its contents, and payload uses its own equals, so a payload
         * without value equality makes otherwise identical days unequal.
         */
        if (badgesDrawableResIds != other.badgesDrawableResIds) return false
        if (isClickable != other.isClickable) return false
        if (hasContentMargin != other.hasContentMargin) return false
        if (monthIndex != other.monthIndex) return false
        if (payload != other.payload) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dayId
        result = 31 * result + (primaryTitle?.hashCode() ?: 0)
        result = 31 * result + (secondaryTitle?.hashCode() ?: 0)
        result = 31 * result + (background ?: 0)
        result = 31 * result + (badgesDrawableResIds?.hashCode() ?: 0)
        // Booleans hash to 1231 or 1237, the same values as java.lang.Boolean.hashCode.
        result = 31 * result + if (isClickable) 1231 else 1237
        result = 31 * result + if (hasContentMargin) 1231 else 1237
        result = 31 * result + monthIndex
        result = 31 * result + (payload?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CalendarDayModel(" +
            "id=$dayId, " +
            "primaryTitle=$primaryTitle, " +
            "secondaryTitle=$secondaryTitle, " +
            "background=$background, " +
            "badgesDrawableResId=$badgesDrawableResIds, " +
            "isClickable=$isClickable, " +
            "hasContentMargin=$hasContentMargin, " +
            "monthIndex=$monthIndex, " +
            "payload=$payload" +
            ")"
    }
}
