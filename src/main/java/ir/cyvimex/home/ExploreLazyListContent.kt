/*
 * Builds the LazyColumn items that HomeContentSlot shows once the home items load successfully.
 * Four fixed items come first: the explore header, a sticky header, a 20dp spacer and the item
 * list. After them, each entity in resultState.data gets its own HomeSectionContent item. All
 * items share the same fragment, state, coroutine scope and swipeable state; the swipeable state
 * is the sheet state passed in by HomeContentSlot.
 */
package ir.cyvimex.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.result.Result2
import app.ui2.SwipeableState
import app.booking.ui2.HomeScreenState
import kotlinx.coroutines.CoroutineScope
import home.screen.HomeScreenItemEntity

// Content of the explore LazyColumn: fixed header items followed by one item per home entity.
internal class ExploreLazyListContent(
    private val resultState: Result2.Ok<List<HomeScreenItemEntity>>,
    private val fragment: HomeFragment,
    private val state: State<HomeScreenState>,
    private val scope: CoroutineScope,
    private val listState: SwipeableState
) : (LazyListScope) -> Unit {
    /**
     * The opt-in is needed because stickyHeader is an experimental foundation API.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(listScope: LazyListScope) {
        with(listScope) {
            item { ExploreHeaderContent(fragment = fragment) }
            stickyHeader { StickyHeaderContent(fragment = fragment) }
            item { Spacer(modifier = Modifier.height(20.dp)) }
            item {
                ItemListContent(fragment = fragment, items = state)
            }
            // Items are added without keys, so a section is identified by its position. An empty
            // data list leaves only the four fixed items.
            resultState.data.forEachIndexed { _, homeScreenItemEntity ->
                item {
                    HomeSectionContent(
                        section = homeScreenItemEntity,
                        fragment = fragment,
                        scope = scope,
                        listState = listState,
                        viewModel = state
                    )
                }
            }
        }
    }
}
