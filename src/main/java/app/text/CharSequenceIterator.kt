/*
 * Implements CharacterIterator over the first endIndex characters of a CharSequence, starting at
 * index 0. current returns DONE when the position equals endIndex. next clamps at endIndex,
 * previous stops at 0, and setIndex accepts 0 through endIndex inclusive. clone copies the
 * position, so the copy moves independently.
 */
package app.text

import java.text.CharacterIterator

class CharSequenceIterator(private val text: CharSequence, private val endIndex: Int) :
    CharacterIterator, Cloneable {
    private var index = 0

    override fun clone(): Any {
        return try {
            super<Cloneable>.clone()
        } catch (e: CloneNotSupportedException) {
            throw InternalError()
        }
    }

    /**
     * endIndex must not exceed text.length, or text[index] throws for positions past the text.
     */
    override fun current(): Char = if (index == endIndex) CharacterIterator.DONE else text[index]

    override fun first(): Char {
        index = 0
        return current()
    }

    override fun getBeginIndex() = 0

    override fun getEndIndex() = endIndex

    override fun getIndex() = index

    override fun last(): Char {
        // With endIndex 0 the index stays at 0, equal to endIndex, so last returns DONE. With
        // endIndex 5 it moves to 4.
        index = if (endIndex == 0) endIndex else endIndex - 1
        return current()
    }

    override fun next(): Char {
        index++
        if (index >= endIndex) {
            index = endIndex
            return CharacterIterator.DONE
        } else {
            return current()
        }
    }

    override fun previous(): Char {
        if (index > 0) {
            index--
            return current()
        } else {
            return CharacterIterator.DONE
        }
    }

    override fun setIndex(position: Int): Char {
        // Position endIndex is allowed and makes current return DONE.
        if (position > endIndex || position < 0) throw IllegalArgumentException("invalid position")
        index = position
        return current()
    }
}
