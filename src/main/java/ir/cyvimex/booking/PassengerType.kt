package ir.cyvimex.booking

/**
 * Who the booking is for: a new passenger typed into the form, or the signed-in user (Legacy),
 * who only adds a national code when the profile has none.
 */
enum class PassengerType {
    New,
    Legacy,
}
