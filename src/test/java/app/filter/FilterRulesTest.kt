/*
 * Checks filter model rules: which checkbox items count as checked, how a changed filter replaces
 * its entry in a filter list, and the keys given to items of the room image list.
 */
package app.filter

import app.factory2.ItemKeyFunction
import app.factory2.RoomItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** Runs with build/sources/P07-after-P05.txt (the filter models need app/common/result/ValueSpec.kt). */
class FilterRulesTest {

    /**
     * Uses the name for the title and other text fields, the group "g", and null children when
     * none are given.
     */
    private fun item(name: String, checked: Boolean, vararg children: FilterItem.Checkbox.CheckboxItem) =
        FilterItem.Checkbox.CheckboxItem(name, null, name, "g", name, children.toList().ifEmpty { null }, checked)

    @Test
    fun checkedItemsTakeCheckedParentsThenTheirCheckedChildren() {
        val pool = item("pool", true)
        val wifi = item("wifi", false, item("fast", true), item("slow", false))
        val parking = item("parking", true, item("covered", true))
        val box = FilterItem.Checkbox("Amenities", null, "amenities", listOf(pool, wifi, parking))
        // Order: each top item in turn, itself if checked, then its checked children. wifi is
        // unchecked but its child "fast" still counts, while "slow" does not.
        assertEquals(listOf("pool", "fast", "parking", "covered"), box.getCheckedItems().map { it.title })
    }

    @Test
    fun aFilterReplacesOnlyTheSameKindInTheSameSection() {
        val rooms = FilterItem.NumberSelector("Rooms", null, 1, "rooms", "roomCount", 5)
        val beds = FilterItem.NumberSelector("Beds", null, 1, "beds", "bedCount", null)
        val list = listOf(rooms, FilterItem.Divider, beds)
        // Same kind and key as rooms, only the value differs, so it replaces rooms in place.
        val changed = rooms.copy(value = 3)
        assertEquals(listOf(changed, FilterItem.Divider, beds), list.filter(changed))
        // A sort choice lives outside the sections, so the list comes back as it was.
        assertSame(list, list.filter(FilterItem.Sort()))
    }

    @Test
    fun imageListKeysKeepRoomAndGuestItemsApart() {
        val keys = listOf(RoomItem.Placeholder, RoomItem.RoomImage("a", 0), RoomItem.Separator)
            .map(ItemKeyFunction::invoke)
        // The placeholder and separator get header keys; a room image is keyed by its index.
        assertEquals(listOf("room_header", "room_0", "guest_header"), keys)
    }
}
