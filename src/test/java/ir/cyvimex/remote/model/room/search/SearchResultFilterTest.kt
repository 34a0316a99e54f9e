/*
 * Checks the OData-style filter string that FilterBuilder.buildFilter builds from a RoomRequest
 * and optional pagination. The tests cover clause order, the grouping of room ids, the price range
 * and quote escaping.
 */
package ir.cyvimex.remote.model.room.search

import app.common.result.UInt
import app.model.PaginationEntity
import app.model.RoomRequest
import org.junit.Assert.assertEquals
import org.junit.Test

class SearchResultFilterTest {

    private fun filter(request: RoomRequest, pagination: PaginationEntity? = null) =
        SearchResult.Request.FilterBuilder.buildFilter(request, pagination)

    @Test
    fun clausesAreJoinedAndPagingFollows() {
        // SearchBounds' four values come out as the east, west, north and south clauses, in that
        // order.
        val request = RoomRequest(personCapacity = 2, nightly = true, bounds = RoomRequest.SearchBounds(52.1, 51.2, 35.9, 35.5))

        // With size 10 and page 2, $skip is 20 and $top is 10, so skip equals page times size.
        assertEquals(
            "personCapacity ge 2 and tagCodes/any(tagCode: tagCode eq 'nightly') and " +
                "eastLongitude eq 52.1 and westLongitude eq 51.2 and northLatitude eq 35.9 and southLatitude eq 35.5" +
                "&\$skip=20&\$top=10",
            filter(request, PaginationEntity(size = 10, page = 2)),
        )
    }

    @Test
    fun roomIdsAreOneClauseBesideTheOthers() {
        // Room ids form a single parenthesised "or" group, joined to the other clauses by "and".
        assertEquals(
            "(roomId eq 7 or roomId eq 9) and bedCount ge 2",
            filter(RoomRequest(roomIds = listOf(7L, 9L), bedCount = 2)),
        )
    }

    /**
     * priceMin alone adds no clause; only both bounds do. The single quote in o'hare is doubled
     * inside the quoted value.
     */
    @Test
    fun priceNeedsBothBoundsAndQuotesAreDoubled() {
        // Without pagination nothing follows the filter.
        assertEquals(
            "cityCode eq 'o''hare'",
            filter(RoomRequest(cityCode = "o'hare", priceMin = UInt(100_000))),
        )
        assertEquals(
            "basePrice ge 100000 and basePrice le 900000",
            filter(RoomRequest(priceMin = UInt(100_000), priceMax = UInt(900_000))),
        )
    }
}
