/*
 * One test drives both listeners twice, first with only identifierStr set and then with identifier
 * set as well, and records every callback in one list.
 */
package app.ui.chip

import androidx.fragment.app.FragmentActivity
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The chip's Java click listeners call back only once both identifiers are set. */
@RunWith(AndroidJUnit4::class)
class ChipOnClickListenerTest {
    @Test
    fun aClickBeforeTheIdentifiersAreSetCallsNothing() {
        val chip = ChipView(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        val clicks = mutableListOf<Pair<Long, String>>()
        chip.onClick = { id, str -> clicks += id to str }
        // Close clicks record the negated id, so the list tells the two callbacks apart.
        chip.onCloseClick = { id, str -> clicks += -id to str }
        chip.identifierStr = "tag"
        ChipOnClickListener(chip).onClick(chip)
        ChipOnCloseClickListener(chip).onClick(chip)
        assertEquals(emptyList<Pair<Long, String>>(), clicks)
        chip.identifier = 7L
        ChipOnClickListener(chip).onClick(chip)
        ChipOnCloseClickListener(chip).onClick(chip)
        // With identifier 7, the click records (7, tag) and the close records (-7, tag), in that
        // order.
        assertEquals(listOf(7L to "tag", -7L to "tag"), clicks)
    }
}
