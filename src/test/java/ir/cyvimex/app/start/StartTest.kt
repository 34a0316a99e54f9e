package ir.cyvimex.app.start

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import ir.cyvimex.app.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import stubs.server.ApiStandIn

/** The app's start as the launcher opens it: MainActivity on the splash, which shows the version. */
@RunWith(AndroidJUnit4::class)
class StartTest {
    private fun navController(activity: FragmentActivity) =
        (activity.supportFragmentManager.findFragmentByTag("MainNavHost") as NavHostFragment).navController

    @Test
    fun launcherShowsTheSplashWithTheVersion() {
        val activity = AppStart.launch().get() as MainActivity
        assertEquals(ir.cyvimex.splash.R.id.splashFragment, navController(activity).currentDestination?.id)
        assertTrue(AppStart.texts(activity).contains("Version 5.26.7"))
    }

    /** Signed out, the splash goes on to sign-in once the notification question is answered. */
    @Test
    fun signedOutSplashGoesToSignIn() {
        val activity = AppStart.launch().get() as MainActivity
        AppStart.answerNotificationQuestion()
        AppStart.idle()
        assertEquals(ir.cyvimex.app.R.id.authV2Fragment, navController(activity).currentDestination?.id)
    }

    companion object {
        private lateinit var api: ApiStandIn

        /** Before the application is created, so that its base URL setting reads the stand-in's. */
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
