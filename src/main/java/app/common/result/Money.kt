package app.common.result

/** An amount of money in the app's currency unit (toman), compared by its value. */
@JvmInline
value class Money(val value: Long) : Comparable<Money> {
    override fun compareTo(other: Money): Int = value.compareTo(other.value)
}

/** The profile state's name for a balance amount. */
typealias Amount = Money
