package gallery

import error.ErrorCodes
import org.junit.Assert.assertEquals
import org.junit.Test

class ErrorCodesTest {

    @Test
    fun codeOfAMessageFoldsItsHash() {
        // "a" hashes to 97, under 1000, so it is used as is.
        assertEquals(2097, ErrorCodes.fromMessage("a").code)
        // "ab" hashes to 3105: 05 folds to 5 and 31 to 4, 9 in all.
        assertEquals(2009, ErrorCodes.fromMessage("ab").code)
        assertEquals("ab", ErrorCodes.fromMessage("ab").message)
    }

    @Test
    fun serverCodesMapToTheirErrors() {
        assertEquals(1204, ErrorCodes.errorMap.getValue("invalid_grant").code)
        assertEquals(1205, ErrorCodes.errorMap.getValue("Forbidden").code)
        // Keys are exact: another case is no match.
        assertEquals(null, ErrorCodes.errorMap["forbidden"])
    }
}
