/*
 * Unit tests for small text and number helpers: a character iterator that stops at an end index, a
 * comparator that orders ranges, a saturating conversion from Double to UInt, and parseHexColor's
 * accepted range.
 */
package app

import app.text.CharSequenceIterator
import app.text.RangeOrderComparator
import app.theme.parseHexColor
import app.theme.toIntSafe
import java.text.CharacterIterator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class TextRulesTest {

    @Test
    fun iteratorStopsAtEndIndex() {
        // With end index 3, only "abc" of "abcdef" is visible to the iterator.
        val it = CharSequenceIterator("abcdef", 3)
        assertEquals('a', it.first())
        assertEquals('b', it.next())
        assertEquals('c', it.next())
        // Stepping past the last visible character answers DONE and leaves the index at the end,
        // 3, so a second next stays DONE.
        assertEquals(CharacterIterator.DONE, it.next())
        assertEquals(CharacterIterator.DONE, it.next())
        assertEquals(3, it.index)
        assertEquals('c', it.last())
        // The end index itself is a legal position that reads DONE; anything past it throws.
        assertEquals(CharacterIterator.DONE, it.setIndex(3))
        assertThrows(IllegalArgumentException::class.java) { it.setIndex(4) }
        val copy = it.clone() as CharSequenceIterator
        assertEquals(3, copy.index)
    }

    @Test
    fun emptyRangeReadsDoneEverywhere() {
        // An end index of 0 leaves an empty range, so first, last and previous all answer DONE.
        val it = CharSequenceIterator("abc", 0)
        assertEquals(CharacterIterator.DONE, it.first())
        assertEquals(CharacterIterator.DONE, it.last())
        assertEquals(CharacterIterator.DONE, it.previous())
    }

    @Test
    fun rangesSortShortestFirst() {
        // The spans are 10, 3 and 0 long, so shortest first gives 4 to 4, then 2 to 5, then 0 to
        // 10.
        val ranges = mutableListOf(0 to 10, 2 to 5, 4 to 4)
        @Suppress("UNCHECKED_CAST")
        ranges.sortWith(RangeOrderComparator() as Comparator<Pair<Int, Int>>)
        assertEquals(listOf(4 to 4, 2 to 5, 0 to 10), ranges)
    }

    @Test
    fun toIntSafeSaturatesAndParseRejectsNonNumbers() {
        // NaN and negatives clamp to 0, 1e12 clamps to UInt.MAX_VALUE, and 3e9 fits exactly even
        // though it exceeds Int.MAX_VALUE.
        assertEquals(0u, toIntSafe(Double.NaN))
        assertEquals(0u, toIntSafe(-5.0))
        assertEquals(UInt.MAX_VALUE, toIntSafe(1e12))
        assertEquals(3_000_000_000u, toIntSafe(3e9))
        assertEquals(42, "42".parseHexColor()?.value)
        // 4294967295 is 2^32 - 1, which reads as -1 as a signed 32-bit Int; 4294967296 needs 33
        // bits and is rejected.
        assertEquals(-1, "4294967295".parseHexColor()?.value)
        assertNull("".parseHexColor())
        assertNull("-1".parseHexColor())
        assertNull("4294967296".parseHexColor())
    }
}
