package util

/**
 * Checks of the numbers that a guest types: an Iranian national code and an Iranian mobile number.
 */
object PhoneNumberUtils {
    /**
     * Ten digits, not all the same, whose last digit is the check digit of the first nine
     * (weights 10..2, sum mod 11: below 2 the check digit is the remainder, else 11 minus it).
     */
    @JvmStatic
    fun isValidNationalCode(nationalCode: String): Boolean {
        if (nationalCode.length != 10 || !nationalCode.all { it in '0'..'9' }) return false
        if (nationalCode.all { it == nationalCode[0] }) return false
        val sum = (0 until 9).sumOf { (nationalCode[it] - '0') * (10 - it) }
        val remainder = sum % 11
        val check = nationalCode[9] - '0'
        return if (remainder < 2) check == remainder else check == 11 - remainder
    }

    /**
     * A mobile number: 09 and nine digits, also written with +98 or 0098 in place of the 0.
     */
    @JvmStatic
    fun isValidMobile(phoneNumber: String): Boolean =
        Regex("^(\\+98|0098|0)9\\d{9}$").matches(phoneNumber.trim())
}
