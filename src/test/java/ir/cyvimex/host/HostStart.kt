package ir.cyvimex.host

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.intent.IntentResultHolder
import com.google.android.material.bottomnavigation.BottomNavigationView
import ir.cyvimex.app.R
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.SignInFlow
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The host's start, shared by the host side's journey tests: from the launcher the seeded host
 * (09120000001 / host-pass-1) signs in by password, MainActivity starts again for the host's role
 * and the splash opens the host tab host (HostFragment). The dashboard's progress waves are endless
 * animations, so the Choreographer is paused: frames run only as [step] advances the clock, and the
 * looper can go idle.
 */
object HostStart {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    fun mainNavController(activity: FragmentActivity) =
        (activity.supportFragmentManager.findFragmentByTag("MainNavHost") as NavHostFragment).navController

    /** "Not now" on the splash's notification question. */
    fun answerNotificationQuestion() {
        AppStart.answerNotificationQuestion()
        step()
    }

    /** Runs the main looper for 20 ms of the clock (a frame) and lays out the window. */
    fun step(activity: FragmentActivity? = null) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        activity?.window?.decorView?.let { decor ->
            decor.measure(
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
            )
            decor.layout(0, 0, 1080, 1920)
            AppStart.measure(decor)
        }
    }

    /** What [find] finds within 15 s of the clock, the main looper and the API's threads running. */
    fun <T : Any> waitFor(activity: FragmentActivity, find: () -> T?): T {
        repeat(400) {
            find()?.let { return it }
            Thread.sleep(20)
            step(activity)
        }
        return find() ?: throw AssertionError(AppStart.texts(activity).toString())
    }

    /** Signs in on the sign-in screen of [activity] as the seeded host; gives the activity that the role's restart starts. */
    fun signInAsTheHost(activity: FragmentActivity): Intent {
        val view = activity.window.decorView
        SignInFlow.setText(SignInFlow.await(view) { SignInFlow.fields(view).firstOrNull() }, "09120000001")
        SignInFlow.await(view) { SignInFlow.button(view, app.getString(R.string.common_continue)) }.invoke()
        SignInFlow.await(view) {
            SignInFlow.texts(view).takeIf { app.getString(R.string.enter_details) in it && app.getString(R.string.common_continue) !in it }
        }
        SignInFlow.setText(SignInFlow.await(view) { SignInFlow.fields(view).firstOrNull() }, "host-pass-1")
        SignInFlow.await(view) { SignInFlow.button(view, app.getString(R.string.login)) }.invoke()
        return SignInFlow.await(view) { shadowOf(activity).nextStartedActivity }
    }

    /**
     * From the launcher: the host's sign-in, the restart for the host's role and the splash's way to
     * the host tab host; gives the restarted activity's controller and the HostFragment once its view
     * is up. The caller destroys the controller.
     */
    fun start(): Pair<ActivityController<*>, HostFragment> {
        // An intent that an earlier test's MainActivity left unconsumed in this process-wide holder
        // would be handled by the new HostFragment (a registration link opens the New room tab).
        IntentResultHolder.intentResults.value = null
        ShadowChoreographer.setPaused(true)
        val signIn = AppStart.launch()
        answerNotificationQuestion()
        val restart = signInAsTheHost(signIn.get() as FragmentActivity)
        signIn.pause().stop().destroy()
        step()

        val controller = AppStart.launch(restart)
        answerNotificationQuestion()
        val activity = controller.get() as FragmentActivity
        // HostFragment picks its first tab once the has-room check (an API call) has answered; a tab
        // that a test picked before that would be taken back to the dashboard.
        val host = waitFor(activity) {
            activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments
                ?.filterIsInstance<HostFragment>()?.singleOrNull()
                ?.takeIf { it.view != null && it.viewModel.state.value.hasPerformedInitialTabSelection }
        }
        waitFor(activity) { tabScreen(host) }
        return controller to host
    }

    /** The screen of the host's selected tab, once the tab's host (tagged by BottomNavSetup with its place in the menu) and the screen are resumed. */
    private fun tabScreen(host: HostFragment): Fragment? {
        val bar = host.requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
        val tag = "bottomNavigation#" + (0 until bar.menu.size()).first { bar.menu.getItem(it).itemId == bar.selectedItemId }
        return (host.childFragmentManager.primaryNavigationFragment as? NavHostFragment)?.takeIf { it.tag == tag && it.isResumed }
            ?.childFragmentManager?.primaryNavigationFragment?.takeIf { it.isResumed }
    }

    /** The fragments of [fm] and of their children, at any depth. */
    fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** Selects the tab of [menuId]; gives the tab's host. */
    fun openTab(host: HostFragment, menuId: Int): NavHostFragment {
        val bar = host.requireView().findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
        bar.selectedItemId = menuId
        waitFor(host.requireActivity()) { tabScreen(host)?.takeIf { bar.selectedItemId == menuId } }
        return host.childFragmentManager.primaryNavigationFragment as NavHostFragment
    }

    /** Clicks the Compose node that shows [text] once it is on screen. */
    fun click(activity: FragmentActivity, text: String) =
        waitFor(activity) { SignInFlow.button(activity.window.decorView, text) }.invoke()
}
