/*
 * Models autocomplete suggestions as one abstract base holding the shared name and optional image
 * URL, with five concrete kinds that each add their own identifiers. The base is not sealed, so a
 * when expression over the kinds needs an else branch.
 */
package app.model

abstract class SearchAutoCompleteEntity(
    val name: String,
    val imageUrl: String?
) {

    /**
     * Being final, this one format serves every subclass: javaClass.simpleName names the concrete
     * kind, and subclass fields are left out. No class here overrides equals, so equality stays by
     * reference.
     */
    final override fun toString(): String =
        "SearchAutoCompleteEntity#${javaClass.simpleName}(name='$name', imageUrl=$imageUrl)"

    class BoxAutoComplete(
        val boxCode: String,
        name: String,
        imageUrl: String?,
        val index: Int
    ) : SearchAutoCompleteEntity(name, imageUrl)

    class CityAutoComplete(
        val cityId: Int,
        val cityCode: String,
        name: String,
        imageUrl: String?,
        val regionName: String?
    ) : SearchAutoCompleteEntity(name, imageUrl)

    class ProvinceAutoComplete(
        val provinceCode: String,
        name: String,
        imageUrl: String?,
        val provinceId: Int
    ) : SearchAutoCompleteEntity(name, imageUrl)

    class PlaceAutoComplete(
        val radius: Int,
        val sortOrder: Int,
        val placeId: Long,
        name: String,
        imageUrl: String?,
        val placeType: String?
    ) : SearchAutoCompleteEntity(name, imageUrl)

    class LandmarkAutoComplete(
        val landmarkId: Int,
        val landmarkCode: String,
        name: String,
        imageUrl: String?,
        val landmarkType: String?
    ) : SearchAutoCompleteEntity(name, imageUrl)
}
