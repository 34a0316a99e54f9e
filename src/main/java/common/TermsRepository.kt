package common

import app.common.result.UrlBuilder
import app.di3.AppComponent

/**
 * Written (it stands nowhere): where the host's terms and conditions stand: the host rules' page,
 * signed in with the user's token, as the running registration opens it (`OpenHostRulesAction`).
 */
class TermsRepository(private val appComponent: AppComponent) {
    fun termsUrl(): String = UrlBuilder("https://www.rentals.example/host-rules").apply {
        webToken = appComponent.getNavigator().getAuthToken().token
    }.build()
}

fun AppComponent.terms(): TermsRepository = TermsRepository(this)
