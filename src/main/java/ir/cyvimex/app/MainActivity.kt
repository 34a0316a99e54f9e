/*
 * Single host activity. In onCreate it takes its services from the application's component, picks
 * the theme from the user role, listens for sign and role actions, attaches the navigation host
 * fragment and routes the launching intent. handleIntent also runs for each later intent from
 * onNewIntent. It either stores a UtmSource taken from the link or publishes the intent as a
 * ConsumableEvent on IntentResultHolder. Sign and role changes go to SignStateCollector, which may
 * finish and restart this activity.
 */
package ir.cyvimex.app

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.analytics.AnalyticsTracker
import app.citypicker.di.InsetsListener
import app.di3.AppComponentProvider
import app.common.result.AppOptions
import app.common.result.ConsumableEvent
import app.deeplink.Direction
import app.deeplink.HostingDetailDirection
import app.intent.IntentResultHolder
import app.messaging.FcmTokenListener
import app.model.UserType
import app.model.UtmSource
import dagger.internal.InstanceFactory as AppModule
import app.network.UserInfoProvider
import app.network.UserManager
import app.repository2.ListingRepository2
import app.repository2.SessionStore
import app.search.filter.ClientProvider
import app.search.filter.PreferencesProvider
import app.search.filter.RepositoryProvider
import app.ui.BaseActivity
import com.google.firebase.messaging.FirebaseMessaging
import ir.cyvimex.app.databinding.ActivityMainBinding
import ir.cyvimex.app.firebase.FCMTokenSyncer
import ir.cyvimex.room_list_v2.RoomListV2Module
import kotlinx.coroutines.launch
import search.result.FactoryDeps
import timber.log.Timber
import java.util.Objects as ObjectUtils

class MainActivity : BaseActivity(R.layout.activity_main) {

    /**
     * This binds the first child of the content frame, so it can only be read after the layout is
     * set; here that is after super.onCreate.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityMainBinding.bind(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
    }

    lateinit var appOptionsProvider: AppOptions
    lateinit var userManager: UserManager
    lateinit var userInfoProvider: UserInfoProvider
    lateinit var preferencesRepository: SessionStore
    lateinit var roomsRepository: ListingRepository2
    lateinit var tracker: AnalyticsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        // Everything before super.onCreate must run first. The collector and handleIntent use
        // these fields, and setTheme only affects views inflated afterwards.
        val appComponent = (application as AppComponentProvider).getAppComponent()
        val factoryDeps = FactoryDeps(ClientProvider(appComponent), RepositoryProvider(appComponent), PreferencesProvider(appComponent))
        AppModule.create(RoomListV2Module(factoryDeps))

        appOptionsProvider = ObjectUtils.requireNonNull(appComponent.getAuthStore())
        userManager = ObjectUtils.requireNonNull(appComponent.getCacheStore())
        userInfoProvider = ObjectUtils.requireNonNull(appComponent.getNavigator())
        preferencesRepository = appComponent.getLogger()
        roomsRepository = ObjectUtils.requireNonNull(appComponent.getRepository())
        tracker = ObjectUtils.requireNonNull(appComponent.getConfig())

        try {
            // The token arrives asynchronously through FcmTokenListener. An exception thrown while
            // requesting it is only logged, so startup continues.
            FirebaseMessaging.getInstance().token.addOnCompleteListener(FcmTokenListener())
        } catch (e: Exception) {
            Timber.e("Fetching FCM token failed :\n$e")
        }
        // Guests get the tenant theme and hosts the host theme. SignStateCollector restarts the
        // activity on role changes, so this choice is made again.
        when (userInfoProvider.getRole()) {
            UserType.Guest -> setTheme(R.style.Theme_Cyvimex_Tenant)
            UserType.Host -> setTheme(R.style.Theme_Cyvimex_Host)
        }

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        lifecycleScope.launch {
            // lifecycleScope cancels this collection when the activity is destroyed, and each
            // restarted instance starts its own collector.
            userManager.actionFlow.collect(SignStateCollector(this@MainActivity))
        }

        FCMTokenSyncer.Scheduler.scheduleSync(applicationContext)
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager restores the tagged host, so a new one is added
        // only when none exists; otherwise two navigation hosts would stack. Making it primary
        // lets it take back navigation.
        val existingFragment = supportFragmentManager.findFragmentByTag("MainNavHost")
        if (existingFragment !is NavHostFragment) {
            val navHostFragment =
                NavHostFragment.create(ir.cyvimex.app.host.R.navigation.navigation_main_nav_host)
            supportFragmentManager.beginTransaction()
                .add(binding.mainNavHost.id, navHostFragment, "MainNavHost")
                .setPrimaryNavigationFragment(navHostFragment)
                .commit()
        }
        handleIntent(intent)

        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root,
            InsetsListener(this@MainActivity)
        )
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Each resume replaces the listener set in onCreate with a new one.
        ViewCompat.setOnApplyWindowInsetsListener(
            binding.root,
            InsetsListener(this@MainActivity)
        )
    }

    fun handleIntent(intent: Intent?) {
        // The link is lowercased, so the keyword match and the stored value ignore case. A null
        // intent or one without data skips this branch.
        val link = intent?.data?.toString()?.lowercase()

        link?.let { urlString ->
            // check contains super-app keyword
            if (urlString.contains("super-app")) {
                // The last non-empty path segment becomes the source: "/super-app/promo/" splits
                // into pieces ending in "promo" and an empty string, which gives "promo". It is
                // saved with the current time, and the early return keeps such an intent from
                // being published.
                val url = urlString.split("/")
                    .lastOrNull { it.isNotEmpty() }?.replace("/", "")
                if (url != null) {
                    preferencesRepository.setSettings(UtmSource(url, System.currentTimeMillis()))
                    return
                }
            }
        }

        Timber.i("intent: $intent")
        val direction: Direction? = intent?.extras?.let {
            BundleCompat.getParcelable(
                it, "direction", Direction::class.java
            )
        }
        direction?.let {
            when (direction) {
                is HostingDetailDirection -> {
                    val bookingId = direction.bookingId
                    val showRejectionOptions = direction.showRejectionOptions
                    // Notification opens log one of two events, depending on whether rejection
                    // options are shown, each with the booking id as a string.
                    if (showRejectionOptions) {
                        AnalyticsTracker.track(
                            "attempt reject booking via notification",
                            mapOf("bookingId" to bookingId.toString())
                        )
                    } else {
                        AnalyticsTracker.track(
                            "attempt open booking via notification",
                            mapOf("bookingId" to bookingId.toString())
                        )
                    }
                }
            }
            // Every intent carrying a Direction is published, whatever its subtype. The intent is
            // non-null here because the direction came from its extras.
            IntentResultHolder.intentResults.value = ConsumableEvent(intent!!)
        } ?: run {
            // Without a Direction, an intent is still published if it has data or extras. A
            // non-null intent with neither is only logged, and a null one is ignored.
            if (intent?.data != null) {
                IntentResultHolder.intentResults.value = ConsumableEvent(intent)
            } else if (intent?.extras != null) {
                IntentResultHolder.intentResults.value = ConsumableEvent(intent)
            } else if (intent != null) Timber.w("unhandled intent: ${intent}")
        }
    }
}
