/*
 * Checks FormatUtils' number, IBAN and card formatting, settings serialization over an okio
 * Buffer, and how Result2 and AppError resolve messages and codes.
 */
package app.format

import app.common.result.AppError
import app.common.result.Result2
import app.common.result.toMessage
import app.di.FormatUtils
import app.model.AppSettings
import kotlinx.coroutines.runBlocking
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class FormatUtilsTest {

    /**
     * The Arabic thousands separator, U+066C, used between digit groups.
     */
    private val sep = '\u066c'

    @Test
    fun numbersAreGroupedRoundedAndLocalized() {
        // 1234567 groups from the right as 1, 234, 567.
        assertEquals("1${sep}234${sep}567", FormatUtils.formatGrouped(1234567.0))
        // Six digits get no leading separator.
        assertEquals("123${sep}456", FormatUtils.formatGrouped(123456.0))
        // The fraction is zero-padded; a rounding carry moves into the whole part.
        assertEquals("3.05", FormatUtils.formatPlain(3.05))
        // 2.999 rounds to 3.00 at two places, and a zero fraction is not shown.
        assertEquals("3", FormatUtils.formatPlain(2.999))
        // A negative value keeps its fraction, and its sign stands before the first group.
        assertEquals("-3.05", FormatUtils.formatPlain(-3.05))
        assertEquals("-123${sep}456", FormatUtils.formatGrouped(-123456.0))
        // Digits are turned into Persian digits; toLatinDigits reverses this and leaves other
        // characters as they are.
        assertEquals("۱۲۰۴", FormatUtils.formatLocalized(1204))
        assertEquals("1204a", FormatUtils.toLatinDigits("۱۲۰۴a"))
    }

    @Test
    fun ibanAndCardTextAreSpaced() {
        // The 26-character IBAN is split into groups of four, the last holding the remaining two.
        assertEquals("IR12 3456 7890 1234 5678 9012 34", FormatUtils.formatIban("IR123456789012345678901234"))
        // Too short to be an IBAN: no formatted text.
        assertEquals("", FormatUtils.formatIban("IR1234"))
        // Groups of four from the left; the last group keeps what is left (90).
        assertEquals("1234-5678-90", FormatUtils.groupWithDashes("1234567890"))
    }

    @Test
    fun settingsRoundTripAndCorruptStoreGivesDefaults() = runBlocking {
        val settings = AppSettings(isForceUpdate = true, updateMessageTitle = "t", callCenterPhoneNumber = "021")
        val buffer = Buffer()
        // The settings are written to the buffer, and readFrom reads them back from it.
        FormatUtils().writeTo(settings, buffer)
        assertEquals(settings, FormatUtils().readFrom(buffer))
        // Unparseable stored text yields default settings, not an exception.
        assertEquals(AppSettings(), FormatUtils().readFrom(Buffer().writeUtf8("{not json")))
    }

    @Test
    fun errorResultsResolveTheirMessages() {
        val error = Result2.Error<Int>("خطا", 12)
        assertEquals(12, error.errorCode)
        // The code is appended in Persian digits after the message.
        assertEquals("خطا (کد ۱۲) ", error.errorMessage())
        // A message that already carries a code is left as it is.
        assertEquals("خطا (کد ۱۲) ", AppError.MessageCodeError("خطا (کد ۱۲) ", 12).toMessage())
        assertEquals("m", Result2.Error<Int>(AppError.MessageError("m")).errorMessage())
        // With no code, errorCode is -1.
        assertEquals(-1, Result2.Error<Int>(AppError.MessageError("m")).errorCode)
        // A resource error cannot be resolved here, so toMessage throws IllegalArgumentException.
        assertTrue(runCatching { AppError.ResourceError(1).toMessage() }.exceptionOrNull() is IllegalArgumentException)
        assertTrue(AppError.ExceptionError(IllegalStateException("no id")).toMessage().contains("no id"))
        // Mapping an error gives an equal error back; only Ok values are transformed.
        assertEquals(error, error.map { it + 1 })
        assertNull(Result2.Ok(1).errorMessage())
        // An empty list counts as no data.
        assertFalse(Result2.Ok(emptyList<Int>()).hasData())
        assertEquals(Result2.Ok(2), Result2.Ok(1).map { it + 1 })
    }
}
