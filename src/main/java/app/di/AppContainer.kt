package app.di

import app.di3.AppComponent

/**
 * What the organization wallet's routes (the navigation package's route contents and view model
 * factories) make their view models from: the app's component.
 */
interface AppContainer {
    val component: AppComponent
}
