package app.local.provider

import app.common.result.Result
import app.data.source.PageRemoteSource
import app.local.mapper.SearchItemMapper
import app.local.model.SearchItemModel
import app.model.EmptySerializable
import app.model.SearchAutoCompleteEntity
import app.model.SearchAutoCompleteEntity.BoxAutoComplete
import app.model.SearchAutoCompleteEntity.CityAutoComplete
import app.model.SearchAutoCompleteEntity.LandmarkAutoComplete
import app.model.SearchAutoCompleteEntity.PlaceAutoComplete
import app.model.SearchAutoCompleteEntity.ProvinceAutoComplete
import app.model.SearchSuggestionEntity
import timber.log.Timber

/**
 * Serves PageRemoteSource data from the local Room database. Recent search items are kept here.
 */
class LocalSourceImpl(
    private val db: AppDatabase,
    private val searchItemMapper: SearchItemMapper,
) : PageRemoteSource {

    override suspend fun getSearchSuggestion(): Result<SearchSuggestionEntity> {
        // Missing counts are read back as 0. Non-room items are stored with a null secondaryCount.
        val models = db.roomDao().convert().map { model ->
            when (model.type) {
                SearchItemModel.Type.Province -> ProvinceAutoComplete(
                    model.targetId,
                    model.title,
                    model.subtitle,
                    model.count ?: 0,
                )
                // CityAutoComplete takes count first, unlike the other types, so argument order
                // matters here.
                SearchItemModel.Type.City -> CityAutoComplete(
                    model.count ?: 0,
                    model.targetId,
                    model.title,
                    model.subtitle,
                    "",
                )
                SearchItemModel.Type.Box -> BoxAutoComplete(
                    model.targetId,
                    model.title,
                    model.subtitle,
                    model.count ?: 0,
                )
                // Room rows are read back as places. targetId was stored from a Long, so toLong
                // fails on any non-numeric id.
                SearchItemModel.Type.Room -> PlaceAutoComplete(
                    model.count ?: 0,
                    model.secondaryCount ?: 0,
                    model.targetId.toLong(),
                    model.title,
                    model.subtitle,
                    "",
                )
            }
        }
        // Only recent items come from storage. Cities and boxes are always empty here.
        return Result.Success(
            SearchSuggestionEntity(
                recentItems = models,
                cities = emptyList(),
                boxes = emptyList(),
            )
        )
    }

    override suspend fun saveSearchItem(model: SearchAutoCompleteEntity): Result<EmptySerializable> {
        when (model) {
            is ProvinceAutoComplete, is CityAutoComplete,
            is BoxAutoComplete, is PlaceAutoComplete,
                -> {
                // The outer check already excludes landmarks. This branch exists only to keep the
                // when exhaustive.
                val searchItem = when (model) {
                    is ProvinceAutoComplete -> SearchItemModel(
                        0,
                        model.title,
                        model.id,
                        SearchItemModel.Type.Province,
                        model.subtitle,
                        model.count,
                        null,
                    )
                    is CityAutoComplete -> SearchItemModel(
                        0,
                        model.title,
                        model.id,
                        SearchItemModel.Type.City,
                        model.subtitle,
                        model.count,
                        null,
                    )
                    is BoxAutoComplete -> SearchItemModel(
                        0,
                        model.title,
                        model.id,
                        SearchItemModel.Type.Box,
                        model.subtitle,
                        model.count,
                        null,
                    )
                    is PlaceAutoComplete -> SearchItemModel(
                        0,
                        model.title,
                        model.id.toString(),
                        SearchItemModel.Type.Room,
                        model.subtitle,
                        model.count,
                        model.secondaryCount,
                    )
                    is LandmarkAutoComplete -> throw IllegalStateException("not supported site type")
                }
                db.roomDao().resolve(searchItem)
            }
            else -> {
                // Unsupported types, such as landmarks, are logged and skipped, and the call still
                // reports success.
                Timber.k("persisting of an unsupported search item type has skipped. model: $model")
            }
        }
        // Success is returned whether or not a row was written. Database errors surface as
        // exceptions, not as a Result.
        return Result.Success(EmptySerializable())
    }

    override suspend fun fetchPageDetails() {
        db.roomDao().fetch()
    }

}
