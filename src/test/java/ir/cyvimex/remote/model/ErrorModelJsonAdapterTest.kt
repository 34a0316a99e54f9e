/*
 * Checks the error body and the token request against a Moshi with no added adapters: their keys,
 * the defaults for missing keys, and the refusal of a token request without its token.
 */
package ir.cyvimex.remote.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ErrorModelJsonAdapterTest {
    private val moshi = Moshi.Builder().build()

    @Test
    fun readsTheServersErrorBodyAndFillsMissingKeysWithDefaults() {
        val adapter = moshi.adapter(ErrorModel::class.java)
        // The server's keys are capitalised, Code and Message, and the unknown x is skipped.
        assertEquals(ErrorModel("E1", "bad"), adapter.fromJson("""{"Code":"E1","Message":"bad","x":1}"""))
        val partial = adapter.fromJson("""{"Message":"only"}""")!!
        assertNull(partial.code)
        assertEquals("only", partial.message)
        // ErrorModel("E1") leaves message null, which serializeNulls still writes.
        assertEquals("""{"Code":"E1","Message":null}""", adapter.serializeNulls().toJson(ErrorModel("E1")))
    }

    @Test
    fun tokenRequestDefaultsItsTypeAndRequiresTheToken() {
        val adapter = moshi.adapter(FirebaseToken.Request::class.java)
        // referenceType defaults to "Google" when absent.
        assertEquals(FirebaseToken.Request("t", "Google"), adapter.fromJson("""{"token":"t"}"""))
        try {
            adapter.fromJson("""{"referenceType":"Google"}""")
            throw AssertionError("a request without a token was read")
        } catch (expected: JsonDataException) {
        }
    }
}
