/*
 * Shows a full-screen booking alert that can appear over the lock screen, filling its fields from
 * navigation arguments and ringing the default ringtone. onPreCreate injects dependencies, builds
 * the view model and logs an open event. It must run before initData, which observes the alert
 * through that view model. initViews binds the layout, wires the three buttons to listener
 * classes, and starts the ringtone plus two lifecycle-scoped jobs: a timeout and a one-second
 * ticker collector. The ringtone is stopped in onDestroy.
 */
package ir.cyvimex.hosting.alert

import android.app.KeyguardManager
import android.content.Context
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Build
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navArgs
import core.app.analytics.Tracker
import core.app.hosting.alert.AcceptClickListener
import core.app.hosting.alert.AlertObserver
import core.app.hosting.alert.CloseClickListener
import core.app.hosting.alert.DetailsClickListener
import core.app.hosting.alert.HostingAlertArgs
import core.app.hosting.alert.HostingAlertViewModel
import core.app.hosting.alert.RingtoneTimeout
import core.app.hosting.alert.TickerCollector
import core.app.hosting.alert.di.DaggerHostingAlertComponent
import core.app.hosting.databinding.HostingAlertBinding
import app.core.appComponent
import core.app.util.toDisplayText
import ir.cyvimex.app.R
import ir.cyvimex.base.BaseActivity
import javax.inject.Inject
import kotlinx.coroutines.channels.ticker

class HostingAlertActivity : BaseActivity(R.layout.hosting_alert_body) {
    /**
     * Stays null until initViews starts it; holding it lets onDestroy stop it and keeps a second
     * ringtone from starting.
     */
    private var ringtone: Ringtone? = null

    // binds the already inflated content view on first access
    private val binding by object : Lazy<HostingAlertBinding> {
        /**
         * Binds once and caches the result; the layout root is taken as the first child of
         * android.R.id.content, and if there is none the getter throws with the message below.
         */
        private var cached: HostingAlertBinding? = null

        override val value: HostingAlertBinding
            get() = cached ?: HostingAlertBinding.bind(
                findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)
                    ?: error("Call setContentView or Use Activity's secondary constructor passing layout res id.")
            ).also { cached = it }

        override fun isInitialized(): Boolean = cached != null
    }
    private val args by navArgs<HostingAlertArgs>()
    private lateinit var viewModel: HostingAlertViewModel

    @Inject
    lateinit var viewModelFactory: HostingAlertViewModel.Factory

    @Inject
    lateinit var tracker: Tracker

    override fun onDestroy() {
        stopRingtone()
        super.onDestroy()
    }

    /**
     * Stops only a ringtone that is still playing; with no ringtone, or one that has finished,
     * nothing happens.
     */
    private fun stopRingtone() = ringtone?.takeIf {
        it.isPlaying
    }?.stop()

    override fun initData() {
        viewModel.alert.observe(this, AlertObserver(this))
    }

    override fun initViews() {
        binding.apply {
            tvEndDate.text = args.endDate?.toDisplayText()
            tvStartDate.text = args.startDate?.toDisplayText()
            tvPrice.text = args.price?.toDisplayText()
            tvName.text = buildSpannedString {
                append(getString(R.string.dear_cyvimex_host))
                append(" ")
                bold {
                    append(args.hostName)
                }
            }
            tvRoom.text = buildSpannedString {
                append(getString(R.string.residence))
                append(" ")
                bold {
                    append(args.roomName)
                }
            }
            btnAccept.setOnClickListener(AcceptClickListener(this@HostingAlertActivity))
            btnDetails.setOnClickListener(DetailsClickListener(this@HostingAlertActivity))
            btnClose.setOnClickListener(CloseClickListener(this@HostingAlertActivity))
            ivBullet.bringToFront()
            progressTimer.progress = 100
            // Only the first initViews call in this instance plays the ringtone and launches the
            // timeout and ticker, so repeated calls do not stack sounds or jobs.
            if (ringtone == null) {
                ringtone = RingtoneManager.getRingtone(
                    this@HostingAlertActivity,
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
                )
                ringtone?.play()
                // launchWhenStarted suspends these blocks while the activity is below STARTED and
                // cancels them when its lifecycle is destroyed.
                lifecycleScope.launchWhenStarted(RingtoneTimeout(this@HostingAlertActivity))
                lifecycleScope.launchWhenStarted(
                    TickerCollector(
                        this@HostingAlertActivity,
                        ticker(1000L, 1000L)
                    )
                )
            }
        }
        // API 27 and later use the activity methods to show over the lock screen and wake the
        // screen; older releases set the equivalent window flags instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            // A secure lock still needs the user to unlock, and the null callback means the
            // outcome is not reported back.
            keyguardManager.requestDismissKeyguard(this, null)
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }
    }

    override fun onPreCreate() {
        DaggerHostingAlertComponent.builder()
            .appComponent(appComponent())
            .build()
            .inject(this)
        // Created here, after inject, because the factory field is only filled by the injection
        // call above.
        viewModel = ViewModelProvider(this, viewModelFactory).get<HostingAlertViewModel>()
        // Logs the open event with the booking id converted to a string property.
        tracker.trackEvent("open booking alert", mapOf("bookingId" to args.bookingId.toString()))
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
