package ir.cyvimex.profile

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.genderpicker.GenderPicker
import ir.cyvimex.app.R
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.profilemanagement.ProfileManagementFragment
import app.model.UserType
import app.core.appComponent
import com.google.android.material.bottomnavigation.BottomNavigationView
import ir.cyvimex.guest.GuestFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import personalinfo.PersonalInfoFragment
import stubs.server.ApiStandIn

/**
 * A signed-in guest's profile tab (tab 3 of the guest host that the splash opens) shows the
 * profile screen; its edit action opens the profile management screen on the personal info tab,
 * whose gender field opens the gender picker; the picked gender shows in the form.
 */
@RunWith(AndroidJUnit4::class)
class ProfileTabTest {
    @Test
    fun aGuestPicksAGenderOnThePersonalInfoScreen() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val store = api.store
        val guest = store.nextId()
        store.users[guest] = linkedMapOf("id" to guest, "userName" to "09120007001", "firstName" to "Sara",
            "lastName" to "Karimi", "gender" to "Male", "email" to "sara@example.com")
        app.getSharedPreferences("PREFERENCES", 0).edit()
            .putString("ACCESS_TOKEN", store.newToken(guest)).putString("TOKEN_TYPE", "Bearer").putLong("USER_ID", guest).commit()
        // As a sign-in leaves it (session.UserLogin): the token stored, the user marked signed in.
        val users = appComponent(app).getNavigator()
        users.setRole(UserType.Guest)
        users.loggedIn.value = true

        @Suppress("UNCHECKED_CAST")
        val controller = AppStart.launch() as ActivityController<FragmentActivity>
        try {
            val activity = controller.get()
            // The start's alert (as GuestFragmentTest dismisses it), then the splash opens
            // cyvimex://guest: the guest host with its bottom bar.
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
                ?.getButton(DialogInterface.BUTTON_NEGATIVE)?.performClick()
            AppStart.idle()
            val host = await {
                activity.supportFragmentManager.primaryNavigationFragment
                    ?.childFragmentManager?.fragments?.filterIsInstance<GuestFragment>()?.singleOrNull()
            }
            host.requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId =
                R.id.guest_home_menu_profile_tab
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
            // The sheet closes after the pick.
            await { (personal.childFragmentManager.findFragmentByTag("GenderPicker") == null).takeIf { it } }
        } finally {
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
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
