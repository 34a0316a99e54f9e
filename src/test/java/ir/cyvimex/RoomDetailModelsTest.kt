/*
 * Reads room detail JSON into RoomDetailDto, RoomAreasDto and EvroLorDto with a Moshi instance
 * that has no added factories, then checks the mapped results. toRoomDetail turns the DTO into the
 * registration's room detail, using an ImageUrlProvider to build image URLs. toRoomAreasDto maps a
 * RoomArea back so it can be written out again. Each test pins one rule: how absent keys, blank
 * names and unmatched media types are treated, that an area needs its id, and that a cancellation
 * rule survives a write and a read.
 */
package ir.cyvimex

import app.common.result.AppOptions
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import image.url.ImageUrlProvider
import ir.cyvimex.new_room_registration.data.model.cancellation_rule.EvroLorDto
import ir.cyvimex.new_room_registration.data.model.room_detail.RoomAreasDto
import ir.cyvimex.new_room_registration.data.model.room_detail.RoomDetailDto
import ir.cyvimex.new_room_registration.data.model.room_detail.toRoomAreasDto
import ir.cyvimex.new_room_registration.data.model.room_detail.toRoomDetail
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import room.model.RoomArea

/** The registration's room detail as the API sends it, read by the generated adapters and mapped for the steps. */
class RoomDetailModelsTest {

    /**
     * No adapter factory is added, so each DTO is read only through an adapter that Moshi finds
     * for that class on its own.
     */
    private val moshi = Moshi.Builder().build()
    /**
     * The expected image URL below is on an https host, so it is not built from the local base
     * URLs given here.
     */
    private val images = ImageUrlProvider(object : AppOptions {
        override fun apiBaseUrl() = "http://127.0.0.1/"
        override fun webBaseUrl() = "http://127.0.0.1/"
        override fun isPersian() = true
        override fun isDebugMode() = false
        override fun isFeatureEnabled() = false
    })

    @Test
    fun roomDetailFromJsonMapsToTheRegistrationsRoomDetail() {
        // The nested unknownKey is in the JSON, and reading is still expected to succeed.
        val json = """{"id":7,"roomId":70,"roomName":"Villa","hasDirtRoad":true,"unknownKey":{"a":[1]},
            "roomAreas":[{"id":1,"roomAreaType":"Bathroom","cynoVo":[{"attributeId":"shower","value":"2"}]}],
            "roomDraleRoAccesses":[{"id":3,"draleRoId":9,"draleRo":{"id":9,"name":"Beach","isPrimary":true},"walkingDistanceTime":"LessThan5Min"}],
            "torviDex":[{"ruleValueId":11,"ruleSetType":"Pets","description":"no"}],
            "roomPrice":{"basePrice":100.0,"weekendPrice":120.0},
            "roomMedia":{"id":1,"mediaId":10,"fileName":"main.jpg",
              "galleryImages":[{"id":2,"mediaId":20,"fileName":"g.jpg"}],
              "ownerTypeImages":[{"id":4,"mediaId":40,"fileName":"o.jpg","mediaType":"OwnershipDocument"},
                                 {"fileName":"x.jpg","mediaType":"ownershipdocument"}]}}"""
        val detail = moshi.adapter(RoomDetailDto::class.java).fromJson(json)!!.toRoomDetail(images)

        assertEquals(70L, detail.roomId)
        assertEquals(true, detail.hasDirtRoad)
        // The JSON has no hasFootPath key, and the mapped value is false rather than null.
        assertEquals(false, detail.hasFootPath)
        // The main image comes first, then each gallery image.
        assertEquals(listOf("MainImage", "Gallery"), detail.roomMedia!!.map { it.mediaType })
        assertEquals("https://cdn.lodging.example/images-new/Small/main.jpg", detail.roomMedia!![0].imageUrl)
        // The second owner image's lowercase "ownershipdocument" maps to "Unknown", so the match
        // is case-sensitive, and its missing mediaId becomes 0.
        assertEquals(listOf("OwnershipDocument", "Unknown"), detail.ownerDocumentsMedia!!.map { it.mediaType })
        assertEquals(0L, detail.ownerDocumentsMedia!![1].mediaId)
        val area = detail.roomAreas!!.single()
        assertEquals("2", area.cynoVo!!.single().value)
        val access = detail.roomCityFacilityAccesses!!.single()
        assertEquals("Beach", access.cityFacility!!.name)
        // The JSON's isPrimary is true, yet isRequired comes out false, so it is not taken from
        // isPrimary.
        assertFalse(access.cityFacility!!.isRequired)
        assertEquals("LessThan5Min", access.walkingDistance)
        assertEquals(11L, detail.torviDex!!.single().selectedRuleId)
        assertEquals("Pets", detail.torviDex!!.single().ruleType)
        assertEquals(120.0, detail.roomPrice!!.weekendPrice!!, 0.0)
        // A price key that is absent stays null here, unlike the absent boolean above, which
        // became false.
        assertNull(detail.roomPrice!!.summerPrice)
    }

    @Test
    fun blankMainImageIsLeftOutAndNoMediaGivesEmptyOwnerDocuments() {
        // The main image's fileName is only a space, and the JSON has no ownerTypeImages and no
        // roomAreas.
        val detail = moshi.adapter(RoomDetailDto::class.java)
            .fromJson("""{"roomMedia":{"fileName":" ","galleryImages":[{"fileName":"g.jpg"}]}}""")!!
            .toRoomDetail(images)
        assertEquals(listOf("Gallery"), detail.roomMedia!!.map { it.mediaType })
        // Without owner images the result is an empty list, while absent areas map to null.
        assertEquals(emptyList<Any>(), detail.ownerDocumentsMedia)
        assertNull(detail.roomAreas)
    }

    @Test
    fun areaWithoutIdIsRejectedAndAreaGoesBackToItsDtoKeepingNullAttributes() {
        val adapter = moshi.adapter(RoomAreasDto::class.java)
        try {
            // The JSON has no id, so reading is expected to throw JsonDataException.
            adapter.fromJson("""{"roomAreaType":"Hall"}""")
            throw AssertionError("an area without id was read")
        } catch (expected: JsonDataException) {
        }
        val dto = RoomArea(5, "Hall", "hall", null, 70).toRoomAreasDto()
        assertNull(dto.cynoVo)
        // The null cynoVo is left out of the written JSON, with no null key.
        assertEquals("""{"id":5,"roomAreaType":"Hall","roomAreaTypeName":"hall","roomId":70}""", adapter.toJson(dto))
    }

    @Test
    fun cancellationRuleTakesDefaultsOnlyWhereKeysAreAbsent() {
        val adapter = moshi.adapter(EvroLorDto::class.java)
        val partial = adapter.fromJson("""{"title":"Strict","cancelTypeDetails":[{"title":"a"}]}""")!!
        // Each key absent from the JSON comes back as null, and the nested CancelType keeps its
        // constructor defaults.
        assertEquals(EvroLorDto("Strict", null, listOf(EvroLorDto.CancelType(title = "a")), null, null, null), partial)
        // The copied values are written and read again, so they are expected to come back
        // unchanged.
        val full = adapter.fromJson(adapter.toJson(partial.copy(isSelectable = true, type = "T", cancelTypeId = 4)))!!
        assertEquals(true, full.isSelectable)
        assertEquals(4L, full.cancelTypeId)
    }
}
