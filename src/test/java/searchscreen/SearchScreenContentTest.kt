package searchscreen

import ir.cyvimex.app.start.AppStart
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.common.result.Result
import app.converter.DateConverterFactory
import app.deeplink.PlpScreen
import app.network.UserInfoProvider
import app.options.AppOptionsImpl
import app.semanticsNodes
import app.repository.standInRemoteSource
import app.remote.network.EitherCallAdapterFactory
import app.repository2.ListingRepository2
import app.search.remote.SearchRepositoryImpl
import app.search.ui.SearchRoomsDependencies
import app.search.ui.SearchRoomsFactoryProvider
import app.search.ui.SearchRoomsViewModel
import app.theme.AppTheme
import app.usecase.GetCalendarDataUseCase
import app.usecase.GetProvinceFiltersUseCase
import app.usecase.GetQuickFiltersUseCase
import app.usecase.GetSearchFiltersUseCase
import app.usecase.GetSearchPageConfigUseCase
import app.usecase.SearchRoomsUseCase
import com.squareup.moshi.Moshi
import dagger.internal.Provider
import image.url.ImageUrlProvider
import ir.cyvimex.remote.helper.date.DateJsonAdapter
import java.lang.reflect.Proxy
import java.util.Date
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import search.network.SearchService
import stubs.server.ApiStandInRule

/**
 * The search screen shows the rooms that its view model finds on the API stand-in; a room opens its
 * detail, a typed text keeps the rooms that it names, a quick-filter chip the rooms of its type.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(AndroidJUnit4::class)
class SearchScreenContentTest {
    @get:Rule val api = ApiStandInRule()
    private val main = Executors.newSingleThreadExecutor()

    @Before fun setUp() = Dispatchers.setMain(main.asCoroutineDispatcher())

    @After fun tearDown() {
        Dispatchers.resetMain()
        main.shutdown()
    }

    /** The view model as SearchComponent wires it: the search repository over Retrofit, through the use cases. */
    private fun viewModel(request: PlpScreen.SearchRequest): SearchRoomsViewModel {
        System.setProperty("cyvimex.api.baseUrl", api.baseUrl)
        val moshi = Moshi.Builder().add(Date::class.java, DateJsonAdapter()).build()
        val options = AppOptionsImpl()
        val retrofit = Retrofit.Builder().baseUrl(options.apiBaseUrl()).client(OkHttpClient())
            .addConverterFactory(DateConverterFactory(moshi.adapter(Date::class.java)))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(EitherCallAdapterFactory()).build()
        val search = SearchRepositoryImpl(retrofit.create(SearchService::class.java), ImageUrlProvider(options))
        val users = UserInfoProvider(ApplicationProvider.getApplicationContext())
        val remote = standInRemoteSource(ApplicationProvider.getApplicationContext(), api.baseUrl, users)
        val rooms = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ListingRepository2::class.java)) { _, method, args ->
            when (method.name) {
                "getFavoriteRoomIds" -> MutableStateFlow(emptySet<Long>())
                // as RoomRepositoryImpl answers it: the remote source's quick filters (the room types)
                "fetchQuickFilters" -> runBlocking { remote.getOrderServiceType(args[0] as String, args[1] as String) }
                else -> throw UnsupportedOperationException(method.name)
            }
        } as ListingRepository2
        val deps = SearchRoomsDependencies(
            Provider { GetSearchFiltersUseCase(search) }, Provider { GetCalendarDataUseCase(search) },
            Provider { SearchRoomsUseCase(search) }, Provider { GetProvinceFiltersUseCase(search) },
            Provider { GetQuickFiltersUseCase(rooms) }, Provider { GetSearchPageConfigUseCase(search) },
            Provider { rooms }, Provider { users })
        return runBlocking(main.asCoroutineDispatcher()) { SearchRoomsFactoryProvider(deps).create(request) }
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)

    private fun awaitText(view: View, text: String) = awaitTexts(view, "'$text'") { text in it }

    /** Waits until the screen's texts are [what] says ([done]). */
    private fun awaitTexts(view: View, what: String, done: (List<String>) -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // Lets the clock move on, so that Compose draws its next frame (the list lays out its rooms there).
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS)
            // Robolectric draws no frames, and Compose measures the list's new rows in the draw pass: measure them here.
            AppStart.measure(view)
            if (done(semanticsNodes(view).flatMap { texts(it) })) return
            Thread.sleep(50)
        }
        throw AssertionError("no $what in ${semanticsNodes(view).flatMap { texts(it) }.distinct()}")
    }

    /** The screen of [vm] in an activity; [opened] gets the rooms that it opens. */
    private fun screen(vm: SearchRoomsViewModel, opened: MutableList<Long> = mutableListOf()): View {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme {
                SearchScreenContent(
                    rememberNavController(), vm, false, {}, { opened += it }, { _, _ -> }, {}, {}, {}
                )
            }
        }
        return activity.window.decorView
    }

    @Test fun showsTheFoundRoomsAndOpensTheClickedOne() {
        val vm = viewModel(PlpScreen.SearchRequest(landing = PlpScreen.SearchRequest.LandingType.CityLanding("ramsar"), personCount = 5))
        val opened = mutableListOf<Long>()
        val view = screen(vm, opened)
        awaitText(view, "ویلای ساحلی رامسر")   // room 600, the only ramsar room for 5 guests

        assertTrue(semanticsNodes(view).any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text.isNotBlank() && it.text == vm.uiState.value.pageTitle } == true })
        // The room's card (the clickable node that holds its name) opens the room's detail with its id.
        semanticsNodes(view).first { n ->
            n.config.getOrNull(SemanticsActions.OnClick) != null && "ویلای ساحلی رامسر" in texts(n)
        }.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf(600L), opened)
    }

    private fun SearchRoomsViewModel.roomIds() = uiState.value.rooms.getItems().map { it.roomId }

    @Test fun aTypedTextListsTheRoomsThatItNames() {
        fun search(t: String) = viewModel(PlpScreen.SearchRequest(landing = PlpScreen.SearchRequest.LandingType.SearchLanding(t))).let { it to screen(it) }
        // the room's name: room 600 alone
        val (byName, nameView) = search("ساحلی")
        awaitTexts(nameView, "room 600 alone") { "1 اقامتگاه" in it && "ویلای ساحلی رامسر" in it }
        assertEquals(listOf(600L), byName.roomIds())
        // the province's name: its rooms 600 and 602
        val (byProvince, provinceView) = search("Mazandaran")
        awaitTexts(provinceView, "mazandaran's rooms") { "2 اقامتگاه" in it && "ویلای ساحلی رامسر" in it }
        assertEquals(listOf(600L, 602L), byProvince.roomIds())
        awaitText(search("قشم").second, ApplicationProvider.getApplicationContext<android.content.Context>().getString(app.R.string.search_empty_result))
    }

    @Test fun aQuickFilterChipKeepsTheRoomsOfItsType() {
        val vm = viewModel(PlpScreen.SearchRequest(landing = PlpScreen.SearchRequest.LandingType.ProvinceLanding("mazandaran")))
        val view = screen(vm)
        fun clickChip(name: String) = semanticsNodes(view).first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && texts(n) == listOf(name) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // the province's two rooms, and the room types' chips under the title
        awaitTexts(view, "both rooms and the chips") { "2 اقامتگاه" in it && "ویلا" in it && "کلبه" in it }

        clickChip("ویلا")
        awaitTexts(view, "the villa alone") { "1 اقامتگاه" in it && "ویلای ساحلی رامسر" in it }
        assertEquals(listOf(600L), vm.roomIds())
        clickChip("ویلا")   // off again
        awaitTexts(view, "both rooms again") { "2 اقامتگاه" in it }
        assertEquals(listOf(600L, 602L), vm.roomIds())
    }
}
