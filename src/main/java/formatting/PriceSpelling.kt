package formatting

import persian.numbers.PersianNumberSpeller
import java.math.BigDecimal

/** Written (it stands nowhere): the price in Persian words, through the app's [PersianNumberSpeller]. */
fun Double.spellToPersian(): String =
    PersianNumberSpeller.spellSafe(BigDecimal.valueOf(this).stripTrailingZeros().toPlainString())
