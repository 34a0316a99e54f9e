/*
 * Drives the guest app's profile screens in Robolectric against the API that the companion starts
 * once before all tests and stops after them. Each test seeds a user in the shared store under its
 * lock, signs that user in, opens the profile tab, taps Edit and selects the management screen's
 * second tab. It then works the extra info form and checks what the save wrote to the store. The
 * picker sheets show their lists in their own dialog window, so rowTexts and row scroll to each
 * position and lay that window out by hand before reading the row.
 */
package ir.cyvimex.profile

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.ui.ViewStubBottomSheetFragment
import com.google.android.material.tabs.TabLayout
import ir.cyvimex.app.R
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.citypickers.citypicker.CityPickerFragment
import ir.cyvimex.citypickers.provincepicker.ProvincePickerFragment
import ir.cyvimex.guest.GuestStart
import ir.cyvimex.profilemanagement.ProfileManagementFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import profile.extrainfo.ExtraInfoFragment
import stubs.server.ApiStandIn

/**
 * The profile's Edit action, the extra info tab: its province field opens the province picker
 * (the API's states), whose pick shows in the form and clears the city; its city field opens the
 * city picker with the picked province's cities; the form's save sends both.
 */
@RunWith(AndroidJUnit4::class)
class ExtraInfoPickersTest {
    @Test
    fun aGuestPicksProvinceAndCityOnTheExtraInfoTab() {
        val store = api.store
        // nextId and the users map are shared with the serving side, hence the lock. stateId 2 and
        // cityId 14 are the saved province and city, which the form must show by name.
        val guest = synchronized(store) {
            val id = store.nextId()
            // Mazandaran's Chalus, before the picks.
            store.users[id] = linkedMapOf("id" to id, "userName" to "09120007301", "firstName" to "Leila",
                "lastName" to "Ahmadi", "stateId" to 2L, "cityId" to 14L)
            id
        }
        GuestStart.signIn(api, guest)

        GuestStart.start { activity, host ->
            val tab = GuestStart.openTab(host, R.id.guest_home_menu_profile_tab)
            val profile = GuestStart.waitFor(activity) { tab.childFragmentManager.fragments.filterIsInstance<ProfileFragment>().firstOrNull()?.view }
            // Waits until a shown TextView reads Edit. takeIf turns the boolean check into the
            // non-null value that waitFor needs.
            GuestStart.waitFor(activity) { "Edit".takeIf { viewWithText(profile, it) != null } }
            viewWithText(profile, "Edit")!!.performClick()
            val management = GuestStart.waitFor(activity) { tab.childFragmentManager.fragments.filterIsInstance<ProfileManagementFragment>().firstOrNull()?.takeIf { it.view != null } }
            // getTabAt(1) is the second tab; the extra info fragment is then awaited among the
            // management fragment's children.
            management.requireView().findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
            val extra = GuestStart.waitFor(activity) { management.childFragmentManager.fragments.filterIsInstance<ExtraInfoFragment>().firstOrNull()?.takeIf { it.view != null } }
            val state = extra.requireView().findViewById<TextView>(R.id.state)!!
            val city = extra.requireView().findViewById<TextView>(R.id.city)!!
            // The saved ids only show as names once the form has loaded, so both fields are
            // awaited before anything is tapped.
            GuestStart.waitFor(activity) { (state.text.toString() == "مازندران" && city.text.toString() == "چالوس").takeIf { it } }

            state.performClick()
            val provinces = GuestStart.waitFor(activity) { extra.childFragmentManager.fragments.filterIsInstance<ProvincePickerFragment>().firstOrNull()?.takeIf { it.view != null } }
            assertTrue(rowTexts(activity, provinces).containsAll(listOf("تهران", "مازندران", "گیلان", "اصفهان")))
            // Picking a different province must also clear the city text, so the next wait checks
            // both fields together.
            row(activity, provinces, "تهران").performClick()
            GuestStart.waitFor(activity) { (state.text.toString() == "تهران" && city.text.isNullOrEmpty()).takeIf { it } }
            // Waits for the province sheet to leave the child fragments before the city field is
            // tapped.
            GuestStart.waitFor(activity) { extra.childFragmentManager.fragments.none { it is ProvincePickerFragment }.takeIf { it } }

            city.performClick()
            val cities = GuestStart.waitFor(activity) { extra.childFragmentManager.fragments.filterIsInstance<CityPickerFragment>().firstOrNull()?.takeIf { it.view != null } }
            // Tehran's cities, not Mazandaran's.
            assertEquals(listOf("تهران", "لواسان"), rowTexts(activity, cities))
            row(activity, cities, "لواسان").performClick()
            GuestStart.waitFor(activity) { (city.text.toString() == "لواسان").takeIf { it } }

            extra.requireView().findViewById<View>(R.id.button)!!.performClick()
            // The store may hold the id as any Number, so it is compared as Long. 12 and 1 are the
            // ids expected for the picked city and its province.
            GuestStart.waitFor(activity) { (synchronized(store) { store.users[guest]!!["cityId"] } as? Number)?.takeIf { it.toLong() == 12L } }
            assertEquals(1L, (synchronized(store) { store.users[guest]!!["stateId"] } as Number).toLong())
        }
    }

    /** The job and address typed into the extra info tab are what its save sends. */
    @Test
    fun theExtraInfoTabSavesTheTypedJobAndAddress() {
        val store = api.store
        val guest = synchronized(store) {
            val id = store.nextId()
            // No stateId or cityId here, because this test only covers the free-text fields.
            store.users[id] = linkedMapOf("id" to id, "userName" to "09120007302", "firstName" to "Leila", "lastName" to "Ahmadi")
            id
        }
        GuestStart.signIn(api, guest)

        GuestStart.start { activity, host ->
            val tab = GuestStart.openTab(host, R.id.guest_home_menu_profile_tab)
            val profile = GuestStart.waitFor(activity) { tab.childFragmentManager.fragments.filterIsInstance<ProfileFragment>().firstOrNull()?.view }
            GuestStart.waitFor(activity) { "Edit".takeIf { viewWithText(profile, it) != null } }
            viewWithText(profile, "Edit")!!.performClick()
            val management = GuestStart.waitFor(activity) { tab.childFragmentManager.fragments.filterIsInstance<ProfileManagementFragment>().firstOrNull()?.takeIf { it.view != null } }
            management.requireView().findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
            val extra = GuestStart.waitFor(activity) { management.childFragmentManager.fragments.filterIsInstance<ExtraInfoFragment>().firstOrNull()?.takeIf { it.view != null } }
            // Drains pending work before typing, so the form has settled when the fields are set.
            AppStart.idle()
            extra.requireView().findViewById<EditText>(R.id.job)!!.setText("Architect")
            extra.requireView().findViewById<EditText>(R.id.address)!!.setText("Beach road 12")

            extra.requireView().findViewById<View>(R.id.button)!!.performClick()
            // Waits on job and then reads address once, because a single save must send both.
            GuestStart.waitFor(activity) { synchronized(store) { store.users[guest]!!["job"] }?.takeIf { it == "Architect" } }
            assertEquals("Beach road 12", synchronized(store) { store.users[guest]!!["address"] })
        }
    }

    /** The texts of [sheet]'s list rows, in order (each scrolled into view, the sheet's window laid out). */
    private fun rowTexts(activity: Activity, sheet: ViewStubBottomSheetFragment): List<String> {
        // The sheet's body view is cast to RecyclerView, and any other body view throws
        // ClassCastException.
        val list = sheet.requireBodyView() as RecyclerView
        // More than one item is required before reading, so a list with zero or one item keeps the
        // wait going.
        GuestStart.waitFor(activity) { list.adapter?.itemCount?.takeIf { it > 1 } }
        // Only positions whose view holder exists after the scroll and layout contribute. A row
        // with no non-blank text is dropped by listOfNotNull, so the result can be shorter than
        // itemCount.
        return (0 until list.adapter!!.itemCount).flatMap { i ->
            list.scrollToPosition(i)
            layOut(sheet)
            listOfNotNull((list.findViewHolderForAdapterPosition(i)?.itemView?.let(::firstText)))
        }
    }

    /** The row of [sheet]'s list that shows [text], scrolled into view. */
    private fun row(activity: Activity, sheet: ViewStubBottomSheetFragment, text: String): View {
        val list = sheet.requireBodyView() as RecyclerView
        // Retried by waitFor until some row's first text equals text. A missing adapter counts as
        // zero items and yields null, which keeps the wait going.
        return GuestStart.waitFor(activity) {
            (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { i ->
                list.scrollToPosition(i)
                layOut(sheet)
                list.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { firstText(it) == text }
            }
        }
    }

    /** A layout pass over the sheet's own window (Robolectric draws no frames). */
    private fun layOut(sheet: ViewStubBottomSheetFragment) {
        val decor = sheet.requireDialog().window!!.decorView
        // Exact 1080 by 1920 specs give the dialog's decor a size, so the RecyclerView can lay out
        // the rows around the scrolled position.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 1080, 1920)
        AppStart.idle()
    }

    /**
     * Depth-first search that returns the first non-blank TextView text in child order, or null
     * when the subtree has none.
     */
    private fun firstText(view: View): String? = when {
        view is TextView -> view.text?.toString()?.takeIf { it.isNotBlank() }
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { firstText(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Only shown TextViews whose text matches exactly are returned, so hidden copies of a label
     * are skipped. The first match in depth-first child order wins.
     */
    private fun viewWithText(root: View, text: String): View? {
        if (root is TextView && root.isShown && root.text.toString() == text) return root
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * One API serves the whole class and all tests share its store, so each test seeds its user
     * under a different userName.
     */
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
