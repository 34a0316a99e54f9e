package location.information

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.bradador.BRADA_DOR_STEPS
import app.bradador.RoomRegistrationScreen
import app.bradador.RegistrationSteps
import app.common.result.Result2
import app.deeplink.Args
import app.itemmodels.ItemDataModel
import ir.cyvimex.app.start.AppStart
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.ApiStandIn

/**
 * A host opens the registration link of a room whose registration stands at its location: the step
 * offers the stand-in's countries, then the picked country's provinces and the picked province's
 * cities; the picks with the address and postal code are saved to the room, the registration
 * reloads it and the next step held (the bedrooms) opens.
 */
@RunWith(AndroidJUnit4::class)
class LocationInformationStepTest {

    private var controller: ActivityController<Activity>? = null

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aHostPicksThePlaceOfTheRoomAndTheStepIsSaved() {
        val (activity, room) = openStep()
        val roomId = room["id"] as Long
        val step = step(activity)!!

        // The sheet's rows send the picks as the screen hands them over (its NavHost entry stays below
        // STARTED under Robolectric, so its lists are not drawn from the state): country, province, city.
        step.onCountryItemSelected(pick(step.uiState.value.countries))
        waitFor(activity) { step.uiState.value.provinces is Result2.Ok }
        val province = step.uiState.value.provinces.getOrNull()!!.first { it.enName == "Mazandaran" }
        step.onProvinceItemSelected(ItemDataModel(province.faName!!, province.id!!))
        waitFor(activity) { step.uiState.value.cities is Result2.Ok }
        val city = step.uiState.value.cities.getOrNull()!!.first()
        step.onCityItemSelected(ItemDataModel(city.faName!!, city.id!!))
        // The address fields change the state as the screen's text fields do; the next button saves.
        step.uiState.value = step.uiState.value.copy(detailedAddress = "Beach road 12", postalCode = "4691234567")
        step.doValidationsAndSave(roomId)

        waitFor(activity) {
            RegistrationSteps.registration(activity)?.roomRegistrationViewModel?.roomState?.value?.roomDetail?.getOrNull()?.cityId == city.id
        }
        val detail = RegistrationSteps.registration(activity)!!.roomRegistrationViewModel.roomState.value.roomDetail.getOrNull()!!
        assertEquals(listOf(1L, province.id, city.id, "Beach road 12", "4691234567"),
            listOf(detail.countryId, detail.stateId, detail.cityId, detail.address, detail.zipCode))
        assertEquals("RoomLocation", synchronized(api.store) { room["creationStep"] })
        // The next opens the step that the NavHost holds after this one, with its title.
        val following = BRADA_DOR_STEPS[BRADA_DOR_STEPS.indexOf(RoomRegistrationScreen.LocationInformation) + 1]
        val title = ApplicationProvider.getApplicationContext<Application>().getString(following.titleResId)
        waitFor(activity) { title in AppStart.texts(activity) }
    }

    @Test
    fun aProvinceAtFractionalDegreesIsListed() {
        val (activity, _) = openStep()
        val step = step(activity)!!
        val mazandaran = synchronized(api.store) { api.store.states.first { it["enName"] == "Mazandaran" } }
        synchronized(api.store) { mazandaran["latitude"] = 36.57 }
        try {
            step.onCountryItemSelected(pick(step.uiState.value.countries))
            waitFor(activity) { step.uiState.value.provinces is Result2.Ok }
            assertEquals(36.57, step.uiState.value.provinces.getOrNull()!!.first { it.enName == "Mazandaran" }.latitude)
        } finally {
            synchronized(api.store) { mazandaran["latitude"] = 36 }
        }
    }

    @Test
    fun aFormWithoutACityIsNotSent() {
        val (activity, room) = openStep()
        val step = step(activity)!!
        step.onCountryItemSelected(pick(step.uiState.value.countries))
        step.uiState.value = step.uiState.value.copy(detailedAddress = "Beach road 12", postalCode = "12345")

        step.doValidationsAndSave(room["id"] as Long)

        val state = step.uiState.value
        assertTrue(state.showSelectProvinceError && state.showSelectCityError && state.showPostalCodeError)
        repeat(20) { RegistrationSteps.frame() }
        assertNull(synchronized(api.store) { room["address"] })
    }

    @Test
    fun aFormWhosePlaceIdsAreZeroIsNotSent() {
        val (activity, room) = openStep()
        val step = step(activity)!!
        // Ids of 0 stand for no place picked, as the validation's error branch reads them.
        step.uiState.value = step.uiState.value.copy(selectedCountryId = 0L, selectedProvinceId = 0L, selectedCityId = 0L,
            detailedAddress = "Beach road 12", postalCode = "")

        step.doValidationsAndSave(room["id"] as Long)

        val state = step.uiState.value
        assertTrue(state.showSelectCountryError && state.showSelectProvinceError && state.showSelectCityError)
        repeat(20) { RegistrationSteps.frame() }
        assertNull(synchronized(api.store) { room["address"] })
    }

    private fun openStep(): Pair<Activity, Map<String, Any?>> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val store = api.store
        val host = RegistrationSteps.signInHost(api, app)
        val room = synchronized(store) {
            store.newRoom(host).apply { put("creationStep", "RoomLocation") }.also { store.rooms[it["id"] as Long] = it }
        }
        val activity = RegistrationSteps.open(app, Args(room["id"] as Long, false)).also { controller = it }.get()
        waitFor(activity) { step(activity)?.uiState?.value?.countries is Result2.Ok }
        return activity to room
    }

    private fun pick(countries: Result2<List<app.location2.Country>>) =
        countries.getOrNull()!!.first().let { ItemDataModel(it.faName!!, it.id!!) }

    private fun step(activity: Activity): LocationInformationViewModel? = RegistrationSteps.step(activity)

    private fun waitFor(activity: Activity, seen: () -> Boolean) = RegistrationSteps.waitFor(activity, {
        "${step(activity)?.uiState?.value} ${RegistrationSteps.registration(activity)?.roomRegistrationViewModel?.roomState?.value}"
    }, seen)

    companion object {
        private lateinit var api: ApiStandIn

        @BeforeClass
        @JvmStatic
        fun startApi() {
            api = AppStart.startApiStandIn()
        }

        @AfterClass
        @JvmStatic
        fun stopApi() = api.stop()
    }
}
