package app.citypicker.di2

import Ga.NewBradaDorRepositoryImpl
import ui.state.StateHolder

/**
 * What the room registration steps take from their module: a new registration repository and a
 * new step use case (the repository in a [StateHolder]) on each call.
 */
interface BradaDorComponent {
    fun buildRemoteService(): NewBradaDorRepositoryImpl
    fun buildUseCase(): StateHolder
}
