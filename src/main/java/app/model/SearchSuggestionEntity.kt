/*
 * Groups search suggestions into three lists: recent items of any SearchAutoCompleteEntity kind,
 * cities and boxes, with each of the last two typed to one subtype. Equality and hashing delegate
 * to the lists, which compare element by element in order. Whether two suggestion sets match
 * therefore depends on the element types' own equals.
 */
package app.model

class SearchSuggestionEntity(
    val recentItems: List<SearchAutoCompleteEntity>,
    val cities: List<SearchAutoCompleteEntity.CityAutoComplete>,
    val boxes: List<SearchAutoCompleteEntity.BoxAutoComplete>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchSuggestionEntity) return false

        if (recentItems != other.recentItems) return false
        if (cities != other.cities) return false
        if (boxes != other.boxes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = recentItems.hashCode()
        result = 31 * result + cities.hashCode()
        result = 31 * result + boxes.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchSuggestionEntity(recentItems=$recentItems, " +
            "cities=$cities, " +
            "boxes=$boxes)"
    }
}
