/*
 * Checks the rules of Result, AppError and PagedState: which failures carry an error code, how
 * errors compare, and how pages of items merge by key, stop, and keep their items beside an error.
 */
package app

import app.common.result.AppError
import app.common.result.PagedState
import app.common.result.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ResultRulesTest {
    @Test fun failureCodeComesOnlyFromAMessageCodeError() {
        // errorCode is the code of a MessageCodeError, and any other error gives -1.
        assertEquals(404, Result.Failure<Int>(AppError.MessageCodeError("not found", 404)).errorCode)
        assertEquals(-1, Result.Failure<Int>(AppError.MessageError("oops")).errorCode)
        assertEquals(5, Result.Success(5).asSuccess()?.value)
        // asSuccess and asFailure return null when the result is of the other kind.
        assertEquals(null, Result.Success(5).asFailure())
    }

    @Test fun errorsCompareByContent() {
        // A local subclass with the same message and code still compares unequal, so equality also
        // checks the exact class.
        class Sub(m: String, c: Int) : AppError.MessageCodeError(m, c)
        assertEquals(AppError.MessageCodeError("a", 1), AppError.MessageCodeError("a", 1))
        assertNotEquals(AppError.MessageCodeError("a", 1), Sub("a", 1))
        // ResourceError compares its argument arrays by content, so two separately built arrays
        // with the same items are equal and hash alike.
        assertEquals(AppError.ResourceError(7, arrayOf("x", 2)), AppError.ResourceError(7, arrayOf("x", 2)))
        assertEquals(AppError.ResourceError(7, arrayOf("x")).hashCode(), AppError.ResourceError(7, arrayOf("x")).hashCode())
        assertNotEquals(AppError.ResourceError(7, arrayOf("x")), AppError.ResourceError(7, arrayOf("y")))
    }

    @Test fun pagesMergeByIdInOrderAndAnEmptyPageEndsPaging() {
        data class Item(val id: Long, val name: String)
        // The key selector it.id decides which items count as the same, and the first merge counts
        // as page one.
        val first = PagedState.InitialState<Item> { it.id }.mergeData(listOf(Item(1, "a"), Item(2, "b")))
        // Item 2 is in both pages, so the newer Item(2, B) replaces the old one in its first place
        // and Item 3 is appended, giving three items over two pages.
        val second = first.mergeData(listOf(Item(2, "B"), Item(3, "c")))
        assertEquals(listOf(Item(1, "a"), Item(2, "B"), Item(3, "c")), second.getItems())
        assertEquals(2, second.pageCount)
        assertTrue(second.hasMore)
        // An empty page sets hasMore to false without adding to the page count.
        val end = second.mergeData(emptyList())
        assertFalse(end.hasMore)
        assertEquals(2, end.pageCount)
        // withError takes the code first but stores a MessageCodeError with the message first and
        // the code second.
        val failed = end.withError(500, "server")
        assertEquals(3, failed.getItems().size)                    // loaded items stay beside the error
        assertEquals(AppError.MessageCodeError("server", 500), failed.error)
        // replaceData drops every earlier item, and the ended state's hasMore stays false.
        assertEquals(listOf(Item(9, "z")), end.replaceData(listOf(Item(9, "z"))).getItems())
        assertSame(false, end.replaceData(listOf(Item(9, "z"))).hasMore)
    }
}
