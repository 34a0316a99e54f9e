package app.di

import app.di3.AppComponent

/**
 * Written (it stands nowhere): how the view-based sign-in flow's steps build the sign-in
 * component, directly or through a builder.
 */
object DaggerAuthComponent {
    operator fun invoke(authModule: AuthModule, appComponent: AppComponent) = AuthComponent(authModule, appComponent)

    fun builder() = Builder()

    class Builder {
        private var authModule: AuthModule? = null
        private var appComponent: AppComponent? = null

        fun authModule(module: AuthModule) = apply { authModule = module }
        fun appComponent(component: AppComponent) = apply { appComponent = component }
        fun build() = AuthComponent(checkNotNull(authModule), checkNotNull(appComponent))
    }
}
