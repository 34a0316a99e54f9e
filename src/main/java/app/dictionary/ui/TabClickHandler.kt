package app.dictionary.ui

import app.model2.TopSection

class TabClickHandler(
    private val onTabClicked: LanroLioContinuation,
    private val tabs: ArrayList<TopSection>
) : Function1<Int, Any?> {


        // Looks up the item at the given index and always yields null for it.
        override fun invoke(index: Int): Any? {
            // An index outside tabs throws IndexOutOfBoundsException before null is returned.
            tabs[index]
            return null
        }

}
