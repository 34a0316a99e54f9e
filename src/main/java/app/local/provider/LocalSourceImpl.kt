/*
 * Serves the page source's recent-search calls from the local database. Saving turns the chosen
 * auto-complete entity into a SearchSuggestionItem tagged with a SuggestionType and hands it to
 * the room DAO. Reading lists the stored items and rebuilds each one into the matching
 * auto-complete entity by that tag, so the tag and code string written on save decide what comes
 * back. Three alias members forward to the named methods.
 */
package app.local.provider

import app.common.result.Result
import app.data.source.PageRemoteSource
import app.local.mapper.SearchItemMapper
import app.local.model.SearchSuggestionItem
import app.local.model.SearchSuggestionItem.SuggestionType
import app.model.EmptySerializable
import app.model.SearchAutoCompleteEntity
import app.model.SearchAutoCompleteEntity.BoxAutoComplete
import app.model.SearchAutoCompleteEntity.CityAutoComplete
import app.model.SearchAutoCompleteEntity.LandmarkAutoComplete
import app.model.SearchAutoCompleteEntity.PlaceAutoComplete
import app.model.SearchAutoCompleteEntity.ProvinceAutoComplete
import app.model.SearchSuggestionEntity
import ir.cyvimex.local.AppDatabase
import timber.log.Timber

/**
 * Reads and writes recent search items only through the database's room DAO.
 */
class LocalSourceImpl(
    private val db: AppDatabase,
    private val searchItemMapper: SearchItemMapper,
) : PageRemoteSource {

    /**
     * Returns every row from convert() as recentItems, in the order the DAO yields them; an empty
     * table gives an empty list, still wrapped in Success. The when has no else, so these four
     * cases cover every SuggestionType.
     */
    override suspend fun getRecentSearches(): Result<SearchSuggestionEntity> {
        // Missing counts are read back as 0. Non-room items are stored with a null personCapacity.
        val models = db.roomDao().convert().map { model ->
            when (model.type) {
                SuggestionType.Province -> ProvinceAutoComplete(
                    model.code,
                    model.title,
                    model.imageUrl,
                    model.roomCount ?: 0,
                )
                // City takes the count first and an empty string last, unlike Province and Box, so
                // each argument order must follow its own constructor.
                SuggestionType.City -> CityAutoComplete(
                    model.roomCount ?: 0,
                    model.code,
                    model.title,
                    model.imageUrl,
                    "",
                )
                SuggestionType.Box -> BoxAutoComplete(
                    model.code,
                    model.title,
                    model.imageUrl,
                    model.roomCount ?: 0,
                )
                // Room rows are read back as places. code was stored from a Long, so toLong
                // fails on any non-numeric id.
                SuggestionType.Room -> PlaceAutoComplete(
                    model.roomCount ?: 0,
                    model.personCapacity ?: 0,
                    model.code.toLong(),
                    model.title,
                    model.imageUrl,
                    "",
                )
            }
        }
        // Only recentItems is filled; cities and boxes are always empty here.
        return Result.Success(
            SearchSuggestionEntity(
                recentItems = models,
                cities = emptyList(),
                boxes = emptyList(),
            )
        )
    }

    /**
     * Always returns Success, whether the item was stored or skipped; an exception from resolve is
     * not caught and reaches the caller.
     */
    override suspend fun saveSelectedSearchItem(model: SearchAutoCompleteEntity): Result<EmptySerializable> {
        when (model) {
            is ProvinceAutoComplete, is CityAutoComplete,
            is BoxAutoComplete, is PlaceAutoComplete,
                -> {
                // Each branch passes 0 first and sets its own type tag. Only the place branch
                // fills the last field; the others leave it null. For example, a place with
                // placeId 42 is stored with code "42", which is read back as 42.
                val searchItem = when (model) {
                    is ProvinceAutoComplete -> SearchSuggestionItem(
                        0,
                        model.name,
                        model.provinceCode,
                        SuggestionType.Province,
                        model.imageUrl,
                        model.provinceId,
                        null,
                    )
                    is CityAutoComplete -> SearchSuggestionItem(
                        0,
                        model.name,
                        model.cityCode,
                        SuggestionType.City,
                        model.imageUrl,
                        model.cityId,
                        null,
                    )
                    is BoxAutoComplete -> SearchSuggestionItem(
                        0,
                        model.name,
                        model.boxCode,
                        SuggestionType.Box,
                        model.imageUrl,
                        model.index,
                        null,
                    )
                    is PlaceAutoComplete -> SearchSuggestionItem(
                        0,
                        model.name,
                        model.placeId.toString(),
                        SuggestionType.Room,
                        model.imageUrl,
                        model.radius,
                        model.sortOrder,
                    )
                    else -> throw IllegalStateException("not supported site type")
                }
                // Only the four supported subtypes reach this call, which hands the built item to
                // the DAO.
                db.roomDao().resolve(searchItem)
            }
            else -> {
                // Other subtypes are only logged as a warning and never stored, yet the method
                // still reports success.
                Timber.w("persisting of an unsupported search item type has skipped. model: $model")
            }
        }
        return Result.Success(EmptySerializable())
    }

    /**
     * Calls the DAO's fetch and discards its result.
     */
    override suspend fun triggerCacheRefresh() {
        db.roomDao().fetch()
    }

    // The interface's first names for the members above (each stands beside the name its callers
    // use, at the same place in PageRemoteSource): each does that member's work.
    override suspend fun syncPage(entry: SearchAutoCompleteEntity): Any? = saveSelectedSearchItem(entry)

    /**
     * Returns the Result from getRecentSearches, typed as Any?.
     */
    override suspend fun fetchLatestPage(): Any? = getRecentSearches()

    /**
     * Returns Unit, because triggerCacheRefresh yields no value.
     */
    override suspend fun fetchPageDetails(): Any? = triggerCacheRefresh()

}
