package domain

/**
 * Written (it stands nowhere): whether the room registration's pricing step is done, as the
 * registration summary (`ir/cyvimex/bradador/summary`) reads it: [Status.Ok] once a base price is
 * saved.
 */
data class PricingInfo(val status: Status) {
    enum class Status { Ok, Missing }
}
