/*
 * Tests the map picker on its own: a bare FragmentActivity hosts a NavHostFragment with the
 * registration graph, plus a picker destination added at runtime, and the test navigates from the
 * location step to that picker. It moves the map's center, submits, and then reads the location
 * step's view-model state. The main looper is idled after each navigation, so that the fragment
 * transactions finish before fragments are looked up.
 */
package ir.cyvimex.bradador.v3.location

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import ir.cyvimex.app.R
import ir.cyvimex.bradador.v3.location.map.LocationPickerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The registration's location step opens the map picker; the host moves the map and submits, and
 * the step takes the picked point.
 */
@RunWith(AndroidJUnit4::class)
class LocationPickerTest {

    @Test
    fun theSubmittedPointReachesTheLocationStep() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment()
        // commitNow attaches the host at once, so its navController can be used on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val nav = host.navController
        // The registration's graph, started at the location step, with the picker beside it.
        nav.graph = nav.navInflater.inflate(R.navigation.nav_room_registration).apply {
            addDestination(FragmentNavigator.Destination(nav.navigatorProvider.getNavigator(FragmentNavigator::class.java))
                .apply { id = PICKER; setClassName(LocationPickerFragment::class.java.name) })
            // Starting at the location step leaves it beneath the picker, so after the submit pops
            // the picker, the primary fragment is the LocationFragment.
            setStartDestination(R.id.step_location)
        }
        nav.navigate(PICKER, android.os.Bundle())
        shadowOf(Looper.getMainLooper()).idle()
        val picker = host.childFragmentManager.primaryNavigationFragment as LocationPickerFragment
        val map = picker.requireView().findViewById<org.osmdroid.views.MapView>(R.id.mapView)!!
        map.controller.setCenter(GeoPoint(36.9, 50.6))
        // Calls the picker's scroll handler directly after moving the center, as a drag would, so
        // that the picker takes the new center.
        picker.onScroll(null)

        picker.requireView().findViewById<View>(R.id.btnSubmit)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val step = host.childFragmentManager.primaryNavigationFragment as LocationFragment
        val state = step.viewModel.state.value
        assertTrue(state.isLocationChanged)
        // The tolerance of 1e-3 degrees allows for rounding of the coordinates along the way.
        assertEquals(36.9, state.geoPoint!!.latitude, 1e-3)
        assertEquals(50.6, state.geoPoint!!.longitude, 1e-3)
    }

    private companion object {
        /**
         * A plain id for the added destination; app resource ids are large values, so 1 does not
         * clash with the graph's ids.
         */
        const val PICKER = 1
    }
}
