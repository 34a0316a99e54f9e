package app.core.instanting

import app.core.instanting.di.AppDependencies
import app.hosting.remote.HostRoomRepository
import dagger.internal.Factory
import javax.inject.Provider

/** Written (it stands nowhere): the room whose instant ranges a screen shows, with the repository that holds them. */
class InstantsDependencies(private val dependencies: AppDependencies, private val roomId: Factory<Long>) {
    fun roomId(): Long = roomId.get()

    fun repository(): HostRoomRepository = dependencies.hostRoomRepository()
}

/** Written (it stands nowhere): provides the repository of the room's instant ranges. */
class InstantsProvider(private val dependencies: InstantsDependencies) : Provider<HostRoomRepository> {
    override fun get(): HostRoomRepository = dependencies.repository()
}
