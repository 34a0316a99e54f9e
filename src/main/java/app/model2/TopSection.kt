/*
 * Tab entry with a nullable name, a section type, an order and a selection flag that
 * withSelectedState changes on a copy.
 */
package app.model2

data class TopSection( val tabName : String?, val sectionType : String, val order: Int, val isSelected: Boolean){


    fun withSelectedState(selected: Boolean) : TopSection{
        return copy(isSelected = selected)
    }

}
