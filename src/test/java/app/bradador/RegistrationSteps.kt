package app.bradador

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.Parcel
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import app.deeplink.Args
import ir.cyvimex.app.MainActivity
import ir.cyvimex.app.R
import ir.cyvimex.app.start.AppStart
import ir.cyvimex.new_room_registration.NewBradaDorFragment
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.ApiStandIn
import java.time.Duration

/** The room registration link as the host screens open it, its registration fragment and the view models of its NavHost's step entries. */
internal object RegistrationSteps {
    /** Signs in the stand-in's host 09120000001 by a stored token; gives the host's id. */
    fun signInHost(api: ApiStandIn, app: Application): Long {
        val host = synchronized(api.store) {
            (api.store.userByName("09120000001")!!["id"] as Number).toLong().also { api.store.tokens["host-token"] = it }
        }
        app.getSharedPreferences("PREFERENCES", 0).edit()
            .putString("ACCESS_TOKEN", "host-token").putString("TOKEN_TYPE", "Bearer").commit()
        return host
    }

    /** Starts the app on the room registration link with [args] (parcelled, URL-safe Base64 in extraData). */
    fun open(app: Application, args: Args): ActivityController<Activity> {
        val parcel = Parcel.obtain()
        args.writeToParcel(parcel, 0)
        val extraData = Base64.encodeToString(parcel.marshall(), Base64.URL_SAFE or Base64.NO_WRAP)
        parcel.recycle()
        val link = Uri.parse(app.getString(R.string.room_registration_room_arg_deep_link).replace("{extraData}", extraData))
        return AppStart.launch(Intent(Intent.ACTION_VIEW, link).setClass(app, MainActivity::class.java))
    }

    /** Lets the main looper run for a frame's time (Compose recomposes on the frame clock). */
    fun frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }

    /** Lets frames run until [seen] holds; else fails with the screen's texts and [detail]. */
    fun waitFor(activity: Activity, detail: () -> Any?, seen: () -> Boolean) {
        repeat(300) {
            if (seen()) return
            frame()
            AppStart.measure(activity.window.decorView)
        }
        assertTrue("${AppStart.texts(activity)} ${detail()}", seen())
    }

    fun registration(activity: Activity): NewBradaDorFragment? =
        (activity as FragmentActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<NewBradaDorFragment>().firstOrNull()

    /** The step's view model, in the view model store of its NavHost entry under the registration fragment. */
    inline fun <reified T : ViewModel> step(activity: Activity): T? =
        registration(activity)?.let { find(it.viewModelStore, T::class.java) }

    /** How many entries under the registration fragment hold a view model of [type]. */
    fun count(activity: Activity, type: Class<*>): Int = registration(activity)?.let { count(it.viewModelStore, type) } ?: 0

    private fun count(store: ViewModelStore, type: Class<*>): Int = store.keys().sumOf { key ->
        val vm = store.get(key)
        if (type.isInstance(vm)) 1
        else vm?.javaClass?.declaredFields?.filter { Map::class.java.isAssignableFrom(it.type) }.orEmpty().sumOf { f ->
            f.isAccessible = true
            (f.get(vm) as Map<*, *>).values.filterIsInstance<ViewModelStore>().sumOf { count(it, type) }
        }
    }

    fun <T> find(store: ViewModelStore, type: Class<T>): T? = store.keys().firstNotNullOfOrNull { key ->
        val vm = store.get(key)
        if (type.isInstance(vm)) type.cast(vm)
        else vm?.javaClass?.declaredFields?.filter { Map::class.java.isAssignableFrom(it.type) }
            ?.firstNotNullOfOrNull { f ->
                f.isAccessible = true
                (f.get(vm) as Map<*, *>).values.filterIsInstance<ViewModelStore>().firstNotNullOfOrNull { find(it, type) }
            }
    }
}
