/*
 * Exercises JSON reading and writing of the room models through a Moshi instance with no adapters
 * added; only the search-info test builds its own instance with the app's VisibilityJsonAdapter.
 * The tests check renamed keys on similar rooms both ways, nested home-screen items, the search
 * box's province and city lists, and the key names a comment request is written under. They also
 * check that absent keys fall back to constructor defaults, and that values of the wrong type fail
 * with their JSON path.
 */
package ir.cyvimex.remote.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import ir.cyvimex.remote.model.room.Room
import ir.cyvimex.remote.model.room.detail.CommentNew
import ir.cyvimex.remote.model.room.detail.SimilarRooms
import ir.cyvimex.remote.model.room.home.HomeScreenDataItemDto
import ir.cyvimex.remote.model.room.search.SearchBoxCities
import ir.cyvimex.remote.model.room.search.SearchInfo
import app.factory.VisibilityJsonAdapter
import app.model.SearchInfoEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class RoomModelsJsonTest {
    private val moshi = Moshi.Builder().build()

    @Test
    fun similarRoomsReadTheirRenamedKeysAndWriteThemBack() {
        val adapter = moshi.adapter(SimilarRooms.Response::class.java)
        // Keys differ from properties here: totalDiscountValue maps to totalDiscountPercent,
        // stateFaName to provinceName, and roomMediaTitles to roomMediaV2. The object under "x"
        // matches nothing and must be skipped.
        val json = """{"viewAllLink":"/all","rooms":[{"roomId":5,"totalDiscountValue":12.5,"stateFaName":"P",""" +
            """"roomMedia":{"mainImageId":9,"galleryImagesId":[1,2]},""" +
            """"roomMediaTitles":{"mainImageTitle":"m.jpg","galleryImagesTitles":["a.jpg"]},"x":{"y":1}}]}"""
        val room = adapter.fromJson(json)!!.rooms!!.single()
        assertEquals(5L, room.roomId)
        assertEquals(12.5, room.totalDiscountPercent!!, 0.0)
        assertEquals("P", room.provinceName)
        // The galleryImagesId numbers are read into a list of Long.
        assertEquals(Room.RoomMedia(9, listOf(1L, 2L)), room.roomMedia)
        assertEquals(Room.RoomMediaV2("m.jpg", listOf("a.jpg")), room.roomMediaV2)
        // Writing uses the same JSON names as reading, and re-reading the output gives an equal
        // room, so the renames work symmetrically.
        val written = adapter.toJson(SimilarRooms.Response(rooms = listOf(room)))
        assertTrue(written, written.contains(""""totalDiscountValue":12.5,""") &&
            written.contains(""""stateFaName":"P"""") && written.contains(""""roomMediaTitles":{"mainImageTitle":"m.jpg""""))
        assertEquals(room, adapter.fromJson(written)!!.rooms!!.single())
    }

    @Test
    fun homeScreenItemsParseWithNestedRoomsLinksAndParams() {
        // The badge has only "icon", so its title stays null. customParams carries an explicit
        // null, and blogPosts is absent altogether.
        val item = moshi.adapter(HomeScreenDataItemDto::class.java).fromJson(
            """{"title":"T","rooms":[{"roomId":3,"badgeCodes":[{"icon":"i"}],"rate":4.5}],""" +
                """"links":[{"title":"L","count":2}],"customParams":{"maximumAvailableDiscount":null}}""",
        )!!
        assertEquals("T", item.title)
        assertEquals(3L, item.rooms!!.single().roomId)
        assertEquals("i", item.rooms!!.single().badgeCodes!!.single().icon)
        assertNull(item.rooms!!.single().badgeCodes!!.single().title)
        assertEquals(2, item.links!!.single().count)
        assertNull(item.customParams!!.maximumAvailableDiscount)
        assertNull(item.blogPosts)
    }

    @Test
    fun searchBoxCitiesReadProvincesAndTheCityList() {
        // A top-level JSON array needs a parameterized List type built with Types;
        // List::class.java alone would lose the element type.
        val provinces = moshi.adapter<List<SearchBoxCities.ProvinceItem>>(
            com.squareup.moshi.Types.newParameterizedType(List::class.java, SearchBoxCities.ProvinceItem::class.java),
        ).fromJson("""[{"faName":"P","code":"p","children":[{"faName":"C","code":"c","roomCount":4}]}]""")!!
        assertEquals(SearchBoxCities.ProvinceItem("P", "p", listOf(SearchBoxCities.ProvinceItem.CityItem("C", "c", 4))), provinces.single())
        // This list sits under "value". Its CityItem takes code before faName, unlike
        // ProvinceItem, which takes faName first.
        val cities = moshi.adapter(SearchBoxCities.Response::class.java).fromJson("""{"value":[{"code":"c","faName":"C"}]}""")!!
        assertEquals(listOf(SearchBoxCities.Response.CityItem("c", "C")), cities.cities)
    }

    @Test
    fun commentRequestIsWrittenUnderTheApiKeys() {
        // commentRecommendationsType is written under the key "recomendationType", and no "body"
        // key appears when body is left at its default.
        val json = moshi.adapter(CommentNew.Request::class.java)
            .toJson(CommentNew.Request(roomId = 7, cleaning = 5, commentRecommendationsType = "Yes", positivePoints = listOf("clean")))
        assertTrue(json, json.contains(""""roomId":7""") && json.contains(""""recomendationType":"Yes"""") &&
            json.contains(""""positivePoints":["clean"]""") && !json.contains("body"))
    }

    @Test
    fun absentKeysTakeDefaultsAndNullsStayNull() {
        val media = moshi.adapter(Room.RoomMediaV2::class.java)
        // An absent mainImageTitle takes its constructor default of null.
        assertEquals(Room.RoomMediaV2(null, listOf("g")), media.fromJson("""{"galleryImagesTitles":["g"]}"""))
        assertEquals(Room.RoomMediaV2(), media.fromJson("""{"mainImageTitle":null}"""))
        // An empty object equals Room(), so every Room property has a default.
        assertEquals(Room(), moshi.adapter(Room::class.java).fromJson("{}"))
        // The plain adapter leaves null properties out; serializeNulls writes each one as an
        // explicit null.
        assertEquals("""{"mainImageTitle":null,"galleryImagesTitles":null}""", media.serializeNulls().toJson(Room.RoomMediaV2()))
    }

    @Test
    fun valuesOfTheWrongTypeAreRejectedWithTheirPath() {
        // A value of the wrong JSON type throws a JsonDataException whose message holds the JSON
        // path, such as "$.roomId".
        val adapter = moshi.adapter(Room::class.java)
        try {
            adapter.fromJson("""{"roomId":"five"}""")
            fail("a string was read as a room id")
        } catch (expected: JsonDataException) {
            assertTrue(expected.message!!, expected.message!!.contains("$.roomId"))
        }
        try {
            // roomMedia is read as an object, so an array in that place fails.
            adapter.fromJson("""{"roomMedia":[]}""")
            fail("an array was read as room media")
        } catch (expected: JsonDataException) {
            assertTrue(expected.message!!, expected.message!!.contains("$.roomMedia"))
        }
    }

    @Test
    fun searchInfoReadsEachFilterStatusThroughTheAppsVisibilityAdapter() {
        // Availability is read only through VisibilityJsonAdapter: "DefaultIsOn" gives
        // Available(true), "DontDisplay" gives Unavailable, and null stays null. On write,
        // Available(true) goes back to "DefaultIsOn".
        val adapter = Moshi.Builder().add(SearchInfoEntity.Availability::class.java, VisibilityJsonAdapter()).build()
            .adapter(SearchInfo.Response::class.java)
        val info = adapter.fromJson(
            """{"title":"T","primeFilterStatus":"DefaultIsOn","instantFilterStatus":"DontDisplay","aroundLocationFilterStatus":null}"""
        )!!
        assertEquals(SearchInfoEntity.Availability.Available(true), info.primeFilterStatus)
        assertEquals(SearchInfoEntity.Availability.Unavailable, info.instantFilterStatus)
        assertNull(info.aroundLocationFilterStatus)
        assertTrue(adapter.toJson(info).contains(""""primeFilterStatus":"DefaultIsOn""""))
    }
}
