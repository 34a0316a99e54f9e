package validation

import java.math.BigInteger

/**
 * A bank card number: 16 digits that pass the Luhn check.
 */
fun isValidCardNumber(cardNumber: String): Boolean {
    if (cardNumber.length != 16 || !cardNumber.all { it in '0'..'9' }) return false
    val sum = cardNumber.reversed().mapIndexed { index, c ->
        val digit = c - '0'
        if (index % 2 == 1) (digit * 2).let { if (it > 9) it - 9 else it } else digit
    }.sum()
    return sum % 10 == 0
}

/**
 * A sheba number (the Iranian IBAN): "IR" and 24 digits, or the 24 digits alone, whose IBAN
 * check (mod 97) gives 1.
 */
fun isValidSheba(shebaNumber: String): Boolean {
    val digits = shebaNumber.removePrefix("IR").removePrefix("ir")
    if (digits.length != 24 || !digits.all { it in '0'..'9' }) return false
    // I = 18, R = 27: the country code and the check digits move to the end.
    val rearranged = digits.substring(2) + "1827" + digits.substring(0, 2)
    return BigInteger(rearranged).mod(BigInteger.valueOf(97)) == BigInteger.ONE
}
