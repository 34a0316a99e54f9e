/*
 * Reads search suggestion, search tag and room detail models from JSON or builds them directly,
 * runs them through their mappers, and checks the fallback for each missing field.
 * AutoCompleteMapper returns null for suggestions it cannot place. TagItemMapper and
 * RoomDetailsMapper fill in defaults, and DiscountListMapper drops entries without a type.
 * Expected icon URLs come from the same ImageUrlProvider the mappers use.
 */
package app

import app.common.result.UInt
import app.mapper.AutoCompleteMapper
import app.mapper.DiscountListMapper
import app.mapper.ImageAddressHolder
import app.mapper.ProfileImageAddressHolder
import app.mapper.RoomDetailsMapper
import app.mapper.CancellationMethodMapper
import app.mapper.TagItemMapper
import app.model.DiscountItemEntity
import app.model.Discounts
import app.model.RawSearchFilterEntity
import app.model.SearchAutoCompleteEntity
import app.options.AppOptionsImpl
import com.squareup.moshi.Moshi
import image.url.ImageUrlProvider
import ir.cyvimex.remote.model.room.detail.RoomDetails
import ir.cyvimex.remote.model.room.search.SearchAutoComplete
import ir.cyvimex.remote.model.room.search.SearchTags
import ir.cyvimex.remote.model.velrilor.BookingDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Search suggestions, search tags, room detail parts and booking discounts, read from JSON. */
class SearchAndDetailMappersTest {
    private val moshi = Moshi.Builder().build()
    private val images = ImageUrlProvider(AppOptionsImpl())

    private inline fun <reified T> read(json: String): T = moshi.adapter(T::class.java).fromJson(json)!!

    @Test
    fun autoCompleteItemsBecomeTheEntityTheirTypeNames() {
        val mapper = AutoCompleteMapper(ImageAddressHolder(images))
        // typeCode city selects the city entity, and with no image in the item its imageUrl is an
        // empty string.
        val city = mapper.invoke(read<SearchAutoComplete.Item>("""{"typeCode":"city","name":"Rasht","cityCode":"rasht","state":"Gilan","count":4}"""))
        assertTrue(city is SearchAutoCompleteEntity.CityAutoComplete)
        city as SearchAutoCompleteEntity.CityAutoComplete
        assertEquals("rasht", city.cityCode)
        assertEquals("", city.imageUrl)
        // typeCode room gives a place entity whose placeId is the roomId.
        val room = mapper.invoke(read<SearchAutoComplete.Item>("""{"typeCode":"room","roomId":12}""")) as SearchAutoCompleteEntity.PlaceAutoComplete
        assertEquals(12L, room.placeId)
        // typeCode is case-sensitive, so City is not recognised and gives null, as does an item
        // with no typeCode.
        assertNull(mapper.invoke(read<SearchAutoComplete.Item>("""{"typeCode":"City"}""")))
        assertNull(mapper.invoke(read<SearchAutoComplete.Item>("{}")))
    }

    @Test
    fun searchTagsBecomeFilterItemsWithTheirCodeAndIcon() {
        val tag = read<SearchTags.Response>("""{"value":[{"tagCode":"pool","tagIcon":"p1","tagName":"Pool"},{"tagCode":"x"}]}""")
        // Null entries of the tag list are dropped first, and a new mapper is created for each
        // tag.
        val items = tag.tags!!.filterNotNull().map { TagItemMapper(ProfileImageAddressHolder(images)).invoke(it) }
        // The tag has no numeric id, so the item gets -1, and its icon URL is built from tagIcon.
        assertEquals(RawSearchFilterEntity.FilterGroup.FilterItem(-1L, "pool", "Pool", images.tagIconUrl("p1")), items[0])
        // A missing tagName gives an empty title.
        assertEquals("", (items[1] as RawSearchFilterEntity.FilterGroup.FilterItem).title)
    }

    @Test
    fun roomDetailPartsFallBackAndDropNullAttributes() {
        val mapper = RoomDetailsMapper(images, CancellationMethodMapper())
        // The set's missing values fall back: its id to -1 and hasCount to false.
        val set = mapper.mapAttributeSet(
            RoomDetails.RoomAttributeSet(null, "Kitchen", "k", null, listOf(RoomDetails.RoomAttribute(1, "oven", null, "Oven", null, null, null, null)))
        )
        assertEquals(-1L, set.id)
        assertEquals(false, set.hasCount)
        // The attribute's icon URL is built from its code oven, and its unset enabled flag becomes
        // false.
        assertEquals(images.attributeIconUrl("oven"), set.attributes.single().image)
        assertEquals(false, set.attributes.single().isEnable)
        // The icon name a.svg.b.svg holds .svg twice, and both are removed from the built URL, not
        // only the last one.
        val tag = mapper.mapTopRoomTag(RoomDetails.TopRoomTagSet("Top", null, "a.svg.b.svg", null))
        assertEquals(images.tagIconUrl("a.svg.b.svg").replace(".svg", ""), tag.iconUrl)
        assertTrue(!tag.iconUrl.contains(".svg"))
    }

    @Test
    fun bookingDiscountsWithoutTypeAreDropped() {
        // Of the four entries, the null one and the one without a type are dropped, and the rest
        // keep their order.
        val items = DiscountListMapper.mapToList(
            listOf(
                BookingDetail.Response.DiscountItem(Discounts.DiscountType.values().first(), 1999.9),
                BookingDetail.Response.DiscountItem(null, 5.0),
                null,
                BookingDetail.Response.DiscountItem(Discounts.DiscountType.values().first(), null),
            )
        )
        // 1999.9 becomes 1999, so the fraction is dropped, and a null amount becomes 0.
        assertEquals(listOf(1999, 0), items.map(DiscountItemEntity::amount))
    }
}
