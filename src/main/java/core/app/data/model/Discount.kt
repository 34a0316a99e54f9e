package core.app.data.model

import java.util.Date

/** Written (it stands nowhere): a day of the room that has a discount. */
data class Discount(val date: Date)
