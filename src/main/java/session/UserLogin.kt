package session

import auth.v2.repository.AuthV2RepositoryImpl

import com.google.android.gms.internal.measurement.A0_2

import auth.UserCredential

import firebase.FirebaseTracker

import io.sentry.D1_2

import ir.dorravo.analytics.MetrixAnalytics

import timber.log.Timber

import tracking.Tracker

import trackingdata.SentryUserCallback

import user.SignInCoroutine

import app.model.UserType

import wg.h0_2

class UserLogin(val userManager: AuthV2RepositoryImpl) {
    suspend fun signIn(credential: UserCredential) {
        val accessToken = credential.accessToken
        val tokenType = credential.tokenType
        // Falls back to "-1" when no username is found; every tracker below then receives "-1".
        val username = r3.b_2(accessToken).c.a ?: "-1"
        val manager = userManager.userManager
        Timber.a.f("UserManager.signInUser username = " + username)
        val sessionStore = manager.sessionStore
        // apply() writes the token to disk asynchronously.
        sessionStore.preferences.edit().putString("ACCESS_TOKEN", accessToken).putString("TOKEN_TYPE", tokenType).apply()
        // The logged-in flag is set only after the token is stored.
        sessionStore.isLoggedIn.k(null, true)
        wg.g_2.b(h0_2.a, null, null, SignInCoroutine(manager, null), 3)
        val tracker = manager.tracker
        // Firebase is called only when enabled; the other trackers always get the username.
        if (FirebaseTracker.isEnabled) {
            val measurement = FirebaseTracker.firebaseAnalytics.a
            measurement.b(A0_2(measurement, username))
        }
        tracker.trackingStore.preferences.edit().putString("userId", username).apply()
        D1_2.b().p(SentryUserCallback(username))
        MetrixAnalytics.User.setUserCustomId(username)
        Timber.a.f("Tracker.login userId = " + username)
        Tracker.logEvent("login", mapOf("userId" to username))
        // Guest status is read from sessionStore after the token was saved.
        Tracker.setGuest(sessionStore.userType() == UserType.Guest)
    }
}
