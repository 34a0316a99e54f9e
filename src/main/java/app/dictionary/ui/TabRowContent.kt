/*
 * Captures a modifier, a titled list of city facilities and a selected index, then draws them
 * through SectionTitleWithTags when invoked.
 */
package app.dictionary.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model2.CityFacility

class TabRowContent(
    private val modifier: Modifier,
    private val tabs: Pair<String, List<CityFacility>>,
    private val selectedTab: Int,
) {

    @Composable
    operator fun invoke() {
        SectionTitleWithTags(modifier, tabs, selectedTab)
    }
}
