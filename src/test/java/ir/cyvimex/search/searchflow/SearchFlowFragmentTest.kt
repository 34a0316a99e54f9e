/*
 * Drives the guest app under Robolectric against a server that is started once for the whole
 * class. fromTheHome signs a guest in, taps the home's search field and hands the home tab's
 * NavHostFragment to each test. Each test then picks a place, by tapping or by typing, and works
 * through the search screen's chips and sheets. It checks what SearchV2Fragment's state and the
 * shown room names become. Compose UI is reached through semantics: nodes flattens every visible
 * view's semantics tree, waitFor polls that tree, step moves the main looper's clock 100 ms, and
 * click runs a node's OnClick action and then steps. Rooms added to the shared store are removed
 * in finally blocks, because the store outlives each test.
 */
package ir.cyvimex.search.searchflow

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.deeplink.PlpScreen
import app.filter.SortOption
import app.mergedSemanticsNodes
import ir.cyvimex.app.R
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.guest.GuestStart
import ir.cyvimex.search_v2.SearchV2Fragment
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiStandIn
import stubs.server.J
import stubs.server.activeRooms
import stubs.server.long
import stubs.server.str

/**
 * From the guest home, a signed-in guest taps the search bar and picks a place in the search flow
 * (a popular city, a typed city or a typed room): the home tab goes on to the search screen with
 * that city's rooms (or its empty state), or to the room's detail.
 */
@RunWith(AndroidJUnit4::class)
class SearchFlowFragmentTest {
    @Test
    fun aPopularCityOpensTheSearchWithItsRooms() {
        // The first live room whose city has code "ramsar"; its name must later show among the
        // search results.
        val room = synchronized(api.store) { activeRooms(api.store).first { api.store.city(it.long("cityId"))?.get("code") == "ramsar" } }
        fromTheHome { activity, tab ->
            val city = synchronized(api.store) { api.store.cities.first { it["code"] == "ramsar" }["faName"] as String }
            // The popular-city entry is the clickable node whose joined texts begin with the
            // city's faName.
            click(waitFor(activity) { it.texts().startsWith(city) && it.config.getOrNull(SemanticsActions.OnClick) != null })

            // The primary navigation fragment of the tab's child manager is the screen now shown
            // in the tab.
            val search = tab.childFragmentManager.primaryNavigationFragment as SearchV2Fragment
            assertEquals(PlpScreen.SearchRequest.LandingType.CityLanding("ramsar", null), search.navArgs.landing)
            // GuestStart.waitFor returns once the block gives a non-null value; takeIf yields the
            // name only when it is among the activity's texts.
            GuestStart.waitFor(activity) { room.str("roomName")!!.takeIf { it in AppStart.texts(activity) } }
        }
    }

    @Test
    fun aTypedCityWithNoLiveRoomShowsTheEmptySearch() {
        fromTheHome { activity, tab ->
            val city = synchronized(api.store) {
                // A city that no active room's cityId points to; first() throws if every city has
                // a live room.
                api.store.cities.first { c -> activeRooms(api.store).none { it.long("cityId") == c.long("id") } }
            }
            // The city is typed by its enName, and the suggestion is then matched by its faName.
            type(activity, city.str("enName")!!)
            click(waitFor(activity) { it.texts().startsWith(city.str("faName")!!) && it.config.getOrNull(SemanticsActions.OnClick) != null })

            assertTrue(tab.childFragmentManager.primaryNavigationFragment is SearchV2Fragment)
            val empty = activity.getString(R.string.search_empty_result)
            GuestStart.waitFor(activity) { empty.takeIf { it in AppStart.texts(activity) } }
        }
    }

    @Test
    fun aTypedRoomOpensItsDetail() {
        val room = synchronized(api.store) { activeRooms(api.store).first() }
        fromTheHome { activity, tab ->
            type(activity, room.str("roomName")!!)
            click(waitFor(activity) { it.texts().startsWith(room.str("roomName")!!) && it.config.getOrNull(SemanticsActions.OnClick) != null })

            // Picking a room moves the tab's NavController to roomDetailV2Fragment instead of the
            // search screen.
            assertEquals(R.id.roomDetailV2Fragment, tab.navController.currentDestination?.id)
        }
    }

    @Test
    fun theSortSheetOrdersTheCitysRoomsByPrice() {
        // Two more live rooms in Ramsar: one dearer and one cheaper than the seeded villa, added
        // after it (so the suggested order, the stand-in's, is villa, dear, cheap).
        val villa = synchronized(api.store) { activeRooms(api.store).first { api.store.city(it.long("cityId"))?.get("code") == "ramsar" } }
        // Both copies are added after the villa, and their prices lie on either side of the
        // villa's, so the price sort has to move each of them.
        val dear = ramsarRoom(villa, "Ramsar dear villa", 9_000_000)
        val cheap = ramsarRoom(villa, "Ramsar cheap cabin", 500_000)
        val names = listOf(villa.str("roomName")!!, "Ramsar dear villa", "Ramsar cheap cabin")
        // The three names in the order they appear on screen, each kept once even if it is shown
        // more than once.
        fun shownOrder(activity: Activity) = AppStart.texts(activity).filter { it in names }.distinct()
        // The finally block removes the added rooms even when an assertion fails, so later tests
        // see the seeded store.
        try {
            fromTheHome { activity, _ ->
                val city = synchronized(api.store) { api.store.cities.first { it["code"] == "ramsar" }["faName"] as String }
                click(waitFor(activity) { it.texts().startsWith(city) && it.config.getOrNull(SemanticsActions.OnClick) != null })
                // Waits until all three rooms are shown before their order is compared.
                GuestStart.waitFor(activity) { shownOrder(activity).takeIf { it.size == 3 } }
                assertEquals(names, shownOrder(activity))

                // The sort chip (the current order's label) opens the sort sheet; the lowest price first.
                click(waitFor(activity) { it.texts() == SortOption.CyvimexSuggestions.label && it.config.getOrNull(SemanticsActions.OnClick) != null })
                click(waitFor(activity) { it.texts() == SortOption.MinPricePriority.label && it.config.getOrNull(SemanticsActions.OnClick) != null })
                val cheapFirst = listOf("Ramsar cheap cabin", villa.str("roomName")!!, "Ramsar dear villa")
                // Cheapest first: cabin at 500000, then the villa, then the dear villa at 9000000.
                GuestStart.waitFor(activity) { shownOrder(activity).takeIf { it == cheapFirst } }
            }
        } finally {
            synchronized(api.store) { api.store.rooms.remove(dear); api.store.rooms.remove(cheap) }
        }
    }

    @Test
    fun aRoomsVideoOpensThePlayerOnTheSitesVideoPage() {
        // The first live room that has a videoUrl; its city is then picked so that the room shows
        // among the results.
        val villa = synchronized(api.store) { activeRooms(api.store).first { it.str("videoUrl") != null } }
        fromTheHome { activity, tab ->
            val city = synchronized(api.store) { api.store.city(villa.long("cityId"))!!["faName"] as String }
            click(waitFor(activity) { it.texts().startsWith(city) && it.config.getOrNull(SemanticsActions.OnClick) != null })

            GuestStart.waitFor(activity) { villa.str("roomName")!!.takeIf { it in AppStart.texts(activity) } }
            // The found room's video button opens the player (video_player_route), whose web view
            // loads the site's video page with the room's video and name.
            val video = activity.getString(R.string.search_room_video)
            click(waitFor(activity) { it.texts() == video && it.config.getOrNull(SemanticsActions.OnClick) != null })
            assertEquals(R.id.webViewVideoPlayerFragment, tab.navController.currentDestination?.id)
            // Finds the first WebView in the view tree and parses the URL it last loaded, as the
            // shadow records it.
            val page = Uri.parse(GuestStart.waitFor(activity) { webView(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl } })
            assertEquals("/video", page.path)
            // The room's video URL and name are passed to the page as the videoUrl and title query
            // parameters.
            assertEquals(villa.str("videoUrl"), page.getQueryParameter("videoUrl"))
            assertEquals(villa.str("roomName"), page.getQueryParameter("title"))
        }
    }

    @Test
    fun theGuestCountSheetLeavesTheRoomsThatSleepThatMany() {
        val villa = synchronized(api.store) { activeRooms(api.store).first { api.store.city(it.long("cityId"))?.get("code") == "ramsar" } }
        val studio = ramsarRoom(villa, "Ramsar studio for two", 800_000)
        // A capacity of 2 with no extra persons makes the studio too small for the three guests
        // picked below.
        synchronized(api.store) { api.store.rooms[studio]!!.apply { put("personCapacity", 2); put("extraPersonCapacity", 0) } }
        val names = listOf(villa.str("roomName")!!, "Ramsar studio for two")
        fun shown(activity: Activity) = AppStart.texts(activity).filter { it in names }.distinct()
        try {
            fromTheHome { activity, _ ->
                val city = synchronized(api.store) { api.store.cities.first { it["code"] == "ramsar" }["faName"] as String }
                click(waitFor(activity) { it.texts().startsWith(city) && it.config.getOrNull(SemanticsActions.OnClick) != null })
                GuestStart.waitFor(activity) { shown(activity).takeIf { it == names } }

                // The guest-count chip opens its sheet: three guests, done; the studio for two goes.
                val chip = activity.getString(R.string.person_count_filter_button_text)
                click(waitFor(activity) { it.texts().startsWith(chip) && it.config.getOrNull(SemanticsActions.OnClick) != null })
                GuestStart.layOut(activity)
                // Three taps raise the count from 0 to 3; each call is given the value shown
                // before its tap (0, 1, 2).
                repeat(3) { count -> guestCountUp(activity, count) }
                click(waitFor(activity) { it.texts() == activity.getString(R.string.done) && it.config.getOrNull(SemanticsActions.OnClick) != null })
                // Only the villa remains: names.take(1) is its name alone.
                GuestStart.waitFor(activity) { shown(activity).takeIf { it == names.take(1) } }
            }
        } finally {
            // The studio is removed even if the test fails, because the store is shared with later
            // tests.
            synchronized(api.store) { api.store.rooms.remove(studio) }
        }
    }

    @Test
    fun theGuestCountSheetsCloseCrossDropsThePickedCount() {
        fromTheHome { activity, tab ->
            val city = synchronized(api.store) { api.store.cities.first { it["code"] == "ramsar" }["faName"] as String }
            click(waitFor(activity) { it.texts().startsWith(city) && it.config.getOrNull(SemanticsActions.OnClick) != null })
            val search = tab.childFragmentManager.primaryNavigationFragment as SearchV2Fragment
            // Waits for a positive roomCount so that results have loaded before the sheet is
            // opened.
            GuestStart.waitFor(activity) { search.viewModelLazy.get().uiState.value.roomCount.takeIf { it > 0 } }

            val chip = activity.getString(R.string.person_count_filter_button_text)
            click(waitFor(activity) { it.texts().startsWith(chip) && it.config.getOrNull(SemanticsActions.OnClick) != null })
            GuestStart.layOut(activity)
            // Raises the count from 0 to 1, so there is a picked count for the cross to drop.
            guestCountUp(activity, 0)
            // The sheet's top bar: its title, then the close cross.
            val title = activity.getString(R.string.person_count_explanation)
            val all = nodes(activity.window.decorView)
            // Index of the sheet's title in the flattened tree; the first clickable node after it
            // is taken to be the close cross.
            val bar = all.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") == title }
            click(all.drop(bar + 1).first { it.config.getOrNull(SemanticsActions.OnClick) != null })
            GuestStart.layOut(activity)
            // selectedPersonCount is null, so closing with the cross discards the picked count
            // instead of applying it.
            assertEquals(null, search.viewModelLazy.get().uiState.value.selectedPersonCount)
        }
    }

    @Test
    fun theCitySheetAddsAPickedCitysRoomsAndItsClearDropsTheFilter() {
        val (ramsar, chalus) = synchronized(api.store) {
            // One live room in each of the two cities, taken in one store lock and split by
            // destructuring.
            listOf("ramsar", "chalus").map { code -> activeRooms(api.store).first { api.store.city(it.long("cityId"))?.get("code") == code } }
        }
        fun shown(activity: Activity) = AppStart.texts(activity).filter { it == ramsar.str("roomName") || it == chalus.str("roomName") }.distinct()
        fromTheHome { activity, tab ->
            val city = synchronized(api.store) { api.store.cities.first { it["code"] == "ramsar" }["faName"] as String }
            click(waitFor(activity) { it.texts().startsWith(city) && it.config.getOrNull(SemanticsActions.OnClick) != null })
            // Before the city filter, only the Ramsar room's name is shown.
            GuestStart.waitFor(activity) { shown(activity).takeIf { it == listOf(ramsar.str("roomName")) } }

            // The city chip opens the city sheet: the province's row opens its cities; Chalus, show rooms.
            val chip = activity.getString(R.string.city_filter_button_text)
            click(waitFor(activity) { it.texts().startsWith(chip) && it.config.getOrNull(SemanticsActions.OnClick) != null })
            GuestStart.layOut(activity)
            val (province, chalusName) = synchronized(api.store) {
                val c = api.store.city(chalus.long("cityId"))!!
                // The province row is the faName of the state that Chalus's city points to by
                // stateId.
                api.store.state(c.long("stateId"))!!.str("faName")!! to c.str("faName")!!
            }
            click(waitFor(activity) { it.texts() == province && it.config.getOrNull(SemanticsActions.OnClick) != null })
            click(waitFor(activity) { it.texts() == chalusName && it.config.getOrNull(SemanticsActions.OnClick) != null })
            click(waitFor(activity) { it.texts() == activity.getString(R.string.city_filter_apply) && it.config.getOrNull(SemanticsActions.OnClick) != null })
            val search = tab.childFragmentManager.primaryNavigationFragment as SearchV2Fragment
            // selectedCities may hold other codes as well; filtering it down to "chalus" checks
            // only that Chalus was added.
            assertEquals(listOf("chalus"), search.viewModelLazy.get().uiState.value.selectedCities!!.filter { it == "chalus" })
            GuestStart.waitFor(activity) { chalus.str("roomName")!!.takeIf { it in shown(activity) } }

            // The sheet's clear drops the city filter.
            click(waitFor(activity) { it.texts().startsWith(chip) && it.config.getOrNull(SemanticsActions.OnClick) != null })
            click(waitFor(activity) { it.texts() == activity.getString(R.string.city_filter_clear) && it.config.getOrNull(SemanticsActions.OnClick) != null })
            // Clearing leaves selectedCities null, not an empty list.
            GuestStart.waitFor(activity) { search.viewModelLazy.get().uiState.value.takeIf { it.selectedCities == null } }
        }
    }

    @Test
    fun theDateSheetsPickedNightsLeaveTheRoomsFreeOnThem() {
        val villa = synchronized(api.store) { activeRooms(api.store).first { api.store.city(it.long("cityId"))?.get("code") == "ramsar" } }
        val taken = ramsarRoom(villa, "Ramsar cottage taken tonight", 900_000)
        synchronized(api.store) {
            @Suppress("UNCHECKED_CAST")
            (api.store.rooms[taken]!!["days"] as J)[java.time.LocalDate.now().toString()] = linkedMapOf<String, Any?>("blockedType" to "BlockedByHost")
        }
        val names = listOf(villa.str("roomName")!!, "Ramsar cottage taken tonight")
        fun shown(activity: Activity) = AppStart.texts(activity).filter { it in names }.distinct()
        try {
            fromTheHome { activity, tab ->
                val city = synchronized(api.store) { api.store.cities.first { it["code"] == "ramsar" }["faName"] as String }
                click(waitFor(activity) { it.texts().startsWith(city) && it.config.getOrNull(SemanticsActions.OnClick) != null })
                GuestStart.waitFor(activity) { shown(activity).takeIf { it.toSet() == names.toSet() } }
                val search = tab.childFragmentManager.primaryNavigationFragment as SearchV2Fragment
                // The calendar's months are flattened into one list of days; the first two are
                // tapped below as check-in and check-out.
                val days = GuestStart.waitFor(activity) { search.viewModelLazy.get().uiState.value.calendarData.getOrNull() }.flatMap { it.days }

                // The date chip opens the calendar: today, then tomorrow; the cottage taken tonight goes.
                val chip = activity.getString(R.string.date_filter_button_text)
                click(waitFor(activity) { it.texts().startsWith(chip) && it.config.getOrNull(SemanticsActions.OnClick) != null })
                GuestStart.layOut(activity)
                for (day in days.take(2)) {
                    // Day cells are matched by their formatLocalized label on a node that carries
                    // a Selected property.
                    val label = app.di.FormatUtils.formatLocalized(day.day)
                    click(waitFor(activity) { it.config.getOrNull(SemanticsProperties.Selected) != null && it.texts() == label })
                }
                click(waitFor(activity) { it.texts() == activity.getString(R.string.search_dates_apply) && it.config.getOrNull(SemanticsActions.OnClick) != null })
                // The applied range must start and end on the two tapped days' dates.
                assertEquals(days[0].date to days[1].date, search.viewModelLazy.get().uiState.value.dateRange!!.let { it.start to it.end })
                // Only the villa stays, because the copy is blocked on the first picked night.
                GuestStart.waitFor(activity) { shown(activity).takeIf { it == names.take(1) } }
            }
        } finally {
            synchronized(api.store) { api.store.rooms.remove(taken) }
        }
    }

    @Test
    fun theDateSheetsLoneCheckInIsNoRangeAndSearchesWithoutDates() {
        fromTheHome { activity, tab ->
            val city = synchronized(api.store) { api.store.cities.first { it["code"] == "ramsar" }["faName"] as String }
            click(waitFor(activity) { it.texts().startsWith(city) && it.config.getOrNull(SemanticsActions.OnClick) != null })
            val search = tab.childFragmentManager.primaryNavigationFragment as SearchV2Fragment
            val days = GuestStart.waitFor(activity) { search.viewModelLazy.get().uiState.value.calendarData.getOrNull() }.flatMap { it.days }
            // Labels of the first two calendar days, used both for picking them and for finding
            // the dated chip later.
            val labels = days.take(2).map { app.di.FormatUtils.formatLocalized(it.day) }
            fun day(label: String) = waitFor(activity) { it.config.getOrNull(SemanticsProperties.Selected) != null && it.texts() == label }
            fun button(text: Int) = waitFor(activity) { it.texts() == activity.getString(text) && it.config.getOrNull(SemanticsActions.OnClick) != null }

            val chip = activity.getString(R.string.date_filter_button_text)
            click(waitFor(activity) { it.texts().startsWith(chip) && it.config.getOrNull(SemanticsActions.OnClick) != null })
            GuestStart.layOut(activity)
            labels.forEach { click(day(it)) }
            click(button(R.string.search_dates_apply))
            // Waits until the applied range is in the state, which means the chip now shows dates.
            GuestStart.waitFor(activity) { search.viewModelLazy.get().uiState.value.dateRange }

            // The dated chip opens the sheet on its range; a tap drops it and leaves a lone check-in,
            // which is no range: the sheet's button searches without dates.
            click(waitFor(activity) { it.texts().startsWith(labels[0] + " ") && it.config.getOrNull(SemanticsActions.OnClick) != null })
            // Tapping the check-in again leaves a lone check-in with no range.
            click(day(labels[0]))
            click(button(R.string.search_dates_none))
            // The chip's undated label returns once the search has run without dates.
            waitFor(activity) { it.texts().startsWith(chip) && it.config.getOrNull(SemanticsActions.OnClick) != null }
            assertEquals(null, search.viewModelLazy.get().uiState.value.dateRange)
        }
    }

    @Test
    fun theRoomFilterSheetsInstantSwitchLeavesTheInstantRooms() {
        val villa = synchronized(api.store) { activeRooms(api.store).first { api.store.city(it.long("cityId"))?.get("code") == "ramsar" } }
        // The villa is a seeded room, so its isInstant value is saved here and restored in the
        // finally block.
        val wasInstant = villa["isInstant"]
        val cabin = ramsarRoom(villa, "Ramsar instant cabin", 700_000)
        // The villa is set to not instant and the cabin to instant, so the switch must keep the
        // cabin and drop the villa.
        synchronized(api.store) { villa["isInstant"] = false; api.store.rooms[cabin]!!["isInstant"] = true }
        val names = listOf(villa.str("roomName")!!, "Ramsar instant cabin")
        fun shown(activity: Activity) = AppStart.texts(activity).filter { it in names }.distinct()
        try {
            fromTheHome { activity, _ ->
                val city = synchronized(api.store) { api.store.cities.first { it["code"] == "ramsar" }["faName"] as String }
                click(waitFor(activity) { it.texts().startsWith(city) && it.config.getOrNull(SemanticsActions.OnClick) != null })
                GuestStart.waitFor(activity) { shown(activity).takeIf { it.toSet() == names.toSet() } }

                // The room-filter chip opens the filters: the instant-only switch, apply; the villa goes.
                val chip = activity.getString(R.string.room_filter_button_text)
                click(waitFor(activity) { it.texts().startsWith(chip) && it.config.getOrNull(SemanticsActions.OnClick) != null })
                GuestStart.layOut(activity)
                // Waits until the switch's row label is on screen before the tree is flattened and
                // searched by index.
                waitFor(activity) { it.texts() == "فقط رزرو آنی" }
                val all = nodes(activity.window.decorView)
                val row = all.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") == "فقط رزرو آنی" }
                // The first clickable node after the label is taken to be its switch.
                click(all.drop(row + 1).first { it.config.getOrNull(SemanticsActions.OnClick) != null })
                click(waitFor(activity) { it.texts() == activity.getString(R.string.room_filter_apply) && it.config.getOrNull(SemanticsActions.OnClick) != null })
                // names.drop(1) leaves only the cabin.
                GuestStart.waitFor(activity) { shown(activity).takeIf { it == names.drop(1) } }
            }
        } finally {
            synchronized(api.store) { api.store.rooms.remove(cabin); villa["isInstant"] = wasInstant }
        }
    }

    /** On the guest-count sheet's picker (under its title), steps the count from [count] one up. */
    private fun guestCountUp(activity: Activity, count: Int) {
        // The sheet's title string, used to find where the picker starts in the flattened tree.
        val title = activity.getString(R.string.person_count_explanation)
        val all = nodes(activity.window.decorView)
        // indexOfLast takes the last node with the title text, which is the sheet's, when the same
        // text also appears earlier.
        val picker = all.indexOfLast { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") == title }
        // The value node's index counts from the tree's start: the title's index plus the offset
        // of the first node reading count at or after it.
        val value = picker + all.drop(picker).indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") == "$count" }
        // The first clickable node after the value is the control that raises the count by one.
        click(all.drop(value + 1).first { it.config.getOrNull(SemanticsActions.OnClick) != null })
    }

    /** A live copy of [room] named [name] at [price] a night (every day), in the store; gives its id. */
    private fun ramsarRoom(room: J, name: String, price: Int): Long = synchronized(api.store) {
        // A fresh id from the store, so the copy does not replace an existing room.
        val id = api.store.nextId()
        // LinkedHashMap copies the room's entries shallowly; days and roomPrice are replaced with
        // new maps, so writes to them do not reach the seeded room.
        api.store.rooms[id] = LinkedHashMap(room).apply {
            put("id", id); put("roomName", name); put("videoUrl", null); put("days", linkedMapOf<String, J>())
            // The base, weekend, holiday and nowruz prices are all the same, so the shown price
            // does not depend on the night's kind.
            put("roomPrice", mapOf("basePrice" to price, "weekendPrice" to price, "holidayPrice" to price, "nowruzPrice" to price, "extraPersonPrice" to 0))
        }
        id
    }

    /**
     * A depth-first search of the view tree that returns the first WebView it finds.
     */
    private fun webView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
        else -> null
    }

    /** Starts a signed-in guest on the home, taps its search bar and hands over the home tab's host in the search flow. */
    private fun fromTheHome(block: (FragmentActivity, NavHostFragment) -> Any?) {
        // The guest is signed in before the app starts, so the home opens already signed in.
        GuestStart.signIn(api)
        try {
            GuestStart.start { activity, guest ->
                val tab = guest.childFragmentManager.primaryNavigationFragment as NavHostFragment
                // The home's search hint; waiting for it makes sure the home is drawn before the
                // search field is tapped.
                val hint = "Where are you going?"
                GuestStart.waitFor(activity) { hint.takeIf { it in AppStart.texts(activity) } }
                // The first merged node with EditableText is the home's search bar; tapping it
                // must show SearchFlowFragment in the tab.
                click(mergedSemanticsNodes(activity.window.decorView).first { it.config.getOrNull(SemanticsProperties.EditableText) != null })
                assertTrue(tab.childFragmentManager.primaryNavigationFragment is SearchFlowFragment)
                block(activity, tab)
            }
        } finally {
            // The picked place is saved in the background (GlobalScope, at most 2 s): let that end
            // within this test, or it breaks the next test's Compose screen.
            Thread.sleep(2500)
        }
    }

    /** Types [text] into the search flow's field. */
    private fun type(activity: Activity, text: String) {
        // The first node with a SetText action is taken to be the search field.
        val field = waitFor(activity) { it.config.getOrNull(SemanticsActions.SetText) != null }
        // Setting the text straight through the semantics action skips key events, and the query's
        // debounce then runs on the steps that follow.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    /** The texts of the node and of the nodes in it, joined. */
    private fun SemanticsNode.texts(): String =
        config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }.orEmpty() +
            children.joinToString("") { it.texts() }

    /**
     * Calls the node's OnClick action directly and then moves the looper on, so the click's
     * effects are in place before the next lookup.
     */
    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
        step()
    }

    /** Lets the main looper run for 100 ms of its clock (the query's debounce, Compose's frames). */
    private fun step() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** The first Compose semantics node on screen that [match] accepts, waiting up to 6 s for it. */
    private fun waitFor(activity: Activity, match: (SemanticsNode) -> Boolean): SemanticsNode {
        // Up to 300 rounds, each moving the looper's clock 100 ms and sleeping 20 ms in real time.
        repeat(300) {
            nodes(activity.window.decorView).firstOrNull(match)?.let { return it }
            step()
            Thread.sleep(20)
        }
        // The failure lists every text on screen, to show what was there in place of the match.
        throw AssertionError("not on screen; texts: " + AppStart.texts(activity))
    }

    /**
     * Collects semantics nodes depth-first; a Compose root adds its unmerged tree, so each text
     * stays on its own node, and child views follow after it.
     */
    private fun nodes(view: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        // A view that is not VISIBLE is skipped along with all of its children.
        if (view.visibility != View.VISIBLE) return out
        if (view is RootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) out += nodes(view.getChildAt(i))
        return out
    }

    companion object {
        /**
         * Shared by every test of the class; it is set before any test runs.
         */
        private lateinit var api: ApiStandIn

        @BeforeClass
        @JvmStatic
        fun startApi() {
            // The server starts once for the class, so data added by one test stays visible to the
            // next unless it is removed.
            api = AppStart.startApiStandIn()
        }

        @AfterClass
        @JvmStatic
        fun stopApi() {
            // Stops the server after the last test of the class.
            api.stop()
            // The next test's application must not read the stopped stand-in's address.
            System.clearProperty(AppStart.API_BASE_URL_PROPERTY)
        }
    }
}
