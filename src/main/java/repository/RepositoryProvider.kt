package repository

import app.hosting.remote.HostRoomRepository
import dagger.internal.Provider
import di.ComponentProvider

/** Written (it stands nowhere): provides the comment screens' repository, the host room repository. */
class RepositoryProvider(private val module: ComponentProvider) : Provider<HostRoomRepository> {
    override fun get(): HostRoomRepository = module.component.appComponent.getEventTracker()
}
