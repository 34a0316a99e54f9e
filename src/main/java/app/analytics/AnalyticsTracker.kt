/*
 * Sends analytics events to Firebase, logs them with Timber, and sets up Sentry crash reporting.
 * initTracker must run first: it initializes Sentry, configures its scope, then assigns the shared
 * firebaseAnalytics and sets the shared isAnalyticEnable flag. Every tracking call ends in the
 * companion's trackEvent or logEvent, and plain string events are wrapped as Uncategorized.
 */
package app.analytics

import android.app.Application
import app.analytics.ScreenEvent.BookingCheckEvent
import app.analytics.ScreenEvent.BookingFlowEvent
import app.analytics.ScreenEvent.HomeEvent
import app.analytics.ScreenEvent.RoomDetailEvent
import app.analytics.ScreenEvent.SearchResultEvent
import app.analytics.ScreenEvent.Uncategorized
import app.analytics2.firebaseAnalytics
import app.analytics2.isAnalyticEnable
import app.analytics2.logEvent
import app.common.result.ErrorDetails
import app.config.AppConfigHolder
import app.config.SentryScopeEnricher
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import io.sentry.Sentry
import io.sentry.android.core.SentryAndroid
import timber.log.Timber

class AnalyticsTracker(
	context: Application,
	private val buildConfigProvider: ErrorDetails,
	val storage: AppConfigHolder
) {

	private val enabled = true

	fun initTracker(sentryDsn: String) {
		Timber.i("init tracker ")
		// Sentry setup runs on every call to initTracker; only the Firebase part below is guarded
		// against running twice.
		SentryAndroid.init(storage.application,) { with(it) {
				dsn = sentryDsn
				sessionReplay.apply {
					// A rate of 1.0 records session replay for every session that hits an error.
					onErrorSampleRate = 1.0
				}
				maxBreadcrumbs = 100
				}
			}

		// Scope configuration needs the SDK initialized above, so it has to stay after init.
		Sentry.configureScope(SentryScopeEnricher(storage))
		try {
			// A second call throws here into the catch, which only logs, so firebaseAnalytics is
			// not assigned again.
			if (isAnalyticEnable) throw Exception("Firebase analytics is already initialized.")
			if (!enabled) throw Exception("By default, firebase analytics is disabled in debug.")
			firebaseAnalytics = Firebase.analytics
			firebaseAnalytics.setAnalyticsCollectionEnabled(enabled)
			Timber.tag("FirebaseAnalytics").d("FirebaseAnalytics initialized")
			isAnalyticEnable = true
		} catch (e: Exception) {
			Timber.tag("FirebaseAnalytics")
				.e("Exception in initializing FirebaseAnalytics: $e")
		}
	}

	fun track(event: String, extra: Map<String, Any> = mapOf()) = Companion.track(event, extra)

	companion object {

		// For Uncategorized, the label inside the when is the data class member, which Kotlin
		// prefers over this extension, so Uncategorized("change-role") yields "change-role".
		private val ScreenEvent.label
			get() = when (this) {
				RoomDetailEvent -> "open room detail"
				SearchResultEvent -> "open search result"
				BookingCheckEvent -> "open booking-check"
				HomeEvent -> "open home"
				BookingFlowEvent -> "open booking-flow"
				is Uncategorized -> label
			}

		fun track(event: String, extra: Map<String, Any> = mapOf()) {
			trackEvent(Uncategorized(event), extra)
		}

		fun trackEvent(event: ScreenEvent, map: Map<String, Any>) {
			Timber.d("${event.label} $map")
			logEvent(event, map)
			map.mapValues { it.toString() }
		}

		fun trackService(event: ScreenEvent, extra: Map<String, Any> = mapOf(), service: AnalyticsProvider) {
			when (service){
				// Firebase calls logEvent directly and writes no Timber line, while Logger goes
				// through trackEvent, which also calls logEvent.
				AnalyticsProvider.Firebase ->  logEvent(event, extra)
				AnalyticsProvider.Sentry -> Unit
				AnalyticsProvider.Logger ->  trackEvent(event, extra)

			}
		}


		fun trackRoleChange(asGuest: Boolean) {
			val role = if (asGuest) "as-guest" else "as-host"
			// The property is set only after initTracker enabled Firebase. The event's value
			// differs: asGuest true gives the property "as-guest" but the event role "guest".
			if (isAnalyticEnable) firebaseAnalytics.setUserProperty("role", role)
			mapOf("role" to role)
			track("change-role", mapOf("role" to if (asGuest) "guest" else "host"))
		}
	}
}
