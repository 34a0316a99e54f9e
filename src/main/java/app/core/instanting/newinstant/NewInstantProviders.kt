package app.core.instanting.newinstant

import app.core.instanting.di.AppDependencies
import dagger.internal.Factory
import javax.inject.Provider

/** Written (it stands nowhere): what the new instant range screen's view model is made of. */
class ViewModelDependencies(
    private val dependencies: AppDependencies,
    private val roomId: Factory<Long>,
    private val mode: Factory<NewInstantViewModel.Mode.Default>,
) {
    fun factory(): NewInstantViewModel.Factory =
        NewInstantViewModel.Factory(roomId.get(), mode.get(), dependencies.hostRoomRepository())
}

/** Written (it stands nowhere): provides the view model's factory. */
class ViewModelFactoryProvider(private val dependencies: ViewModelDependencies) : Provider<NewInstantViewModel.Factory> {
    override fun get(): NewInstantViewModel.Factory = dependencies.factory()
}
