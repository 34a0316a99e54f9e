package ir.cyvimex.profile

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.genderpicker.GenderPicker
import ir.cyvimex.app.R
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.guest.GuestStart
import ir.cyvimex.profilemanagement.ProfileManagementFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import personalinfo.PersonalInfoFragment
import stubs.server.ApiStandIn

/**
 * A signed-in guest's profile tab (tab 3 of the guest host that the splash opens) shows the
 * profile screen; its edit action opens the profile management screen on the personal info tab,
 * whose gender field opens the gender picker; the picked gender shows in the form, beside the
 * name typed before the pick.
 */
@RunWith(AndroidJUnit4::class)
class ProfileTabTest {
    @Test
    fun aGuestPicksAGenderOnThePersonalInfoScreen() {
        val store = api.store
        val guest = synchronized(store) {
            val guest = store.nextId()
            store.users[guest] = linkedMapOf("id" to guest, "userName" to "09120007001", "firstName" to "Sara",
                "lastName" to "Karimi", "gender" to "Male", "email" to "sara@example.com")
            guest
        }
        GuestStart.signIn(api, guest)

        GuestStart.start { _, host ->
            GuestStart.bottomBar(host).selectedItemId = R.id.guest_home_menu_profile_tab
            val profile = await {
                host.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ProfileFragment>().firstOrNull()
            }
            // The profile tab's host (a navigation2.NavGraphHostFragment).
            val tab = profile.requireParentFragment()
            // The header shows the signed-in user's name from the API.
            await({ "${texts(profile.requireView())}" }) { texts(profile.requireView()).contains("Sara Karimi").takeIf { it } }

            // The toolbar's edit action opens the profile management screen, on the personal info tab.
            profile.requireView().findViewWithText("Edit").performClick()
            val management = await({ "${tab.childFragmentManager.fragments}" }) {
                tab.childFragmentManager.fragments.filterIsInstance<ProfileManagementFragment>().firstOrNull()
            }
            val personal = await({ "${management.childFragmentManager.fragments}" }) {
                management.childFragmentManager.fragments.filterIsInstance<PersonalInfoFragment>().firstOrNull()
            }
            val genderField = personal.requireView().findViewById<TextView>(R.id.gender)!!
            await({ "gender: ${genderField.text}" }) { (genderField.text?.toString() == "Man").takeIf { it } }
            val firstName = personal.requireView().findViewById<EditText>(R.id.firstName)!!.apply { setText("Sareh") }

            genderField.performClick()
            val picker = await { personal.childFragmentManager.findFragmentByTag("GenderPicker") as? GenderPicker }
            val sheet = await { picker.view }
            val rows = sheet.findViewById<RecyclerView>(R.id.genderList)!!
            // The sheet shows one row at a time here; the list is scrolled to the second gender
            // row (a divider follows each row).
            rows.scrollToPosition(2)
            await({ "${texts(sheet)}" }) {
                layOut(sheet)
                rows.findViewWithTextOrNull("Woman")
            }.performClick()
            await({ "gender: ${genderField.text}" }) { (genderField.text?.toString() == "Woman").takeIf { it } }
            assertEquals("Sareh", firstName.text.toString())
            // The sheet closes after the pick.
            await { (personal.childFragmentManager.findFragmentByTag("GenderPicker") == null).takeIf { it } }
        }
    }

    private fun View.findViewWithTextOrNull(text: String): View? {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        return found.firstOrNull()
    }

    private fun View.findViewWithText(text: String): View {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        assertTrue("no view shows \"$text\": ${texts(this)}", found.isNotEmpty())
        return found.first()
    }

    private fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v is TextView && v.isShown) out += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        layOut(view)
        walk(view)
        return out
    }

    /** Lays out the window that holds [view], as a frame would (Robolectric draws none). */
    private fun layOut(view: View) {
        val root = view.rootView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    private fun <T : Any> await(what: () -> String = { "" }, get: () -> T?): T {
        repeat(300) {
            get()?.let { return it }
            AppStart.idle()
            Thread.sleep(20)
        }
        return get() ?: throw AssertionError("timed out ${what()}")
    }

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
