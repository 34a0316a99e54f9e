package app.di

import app.repository2.RoomRepository
import dagger.internal.Provider
import ir.cyvimex.dashboard.DashboardViewModel

/** Dagger's factory of [DashboardViewModel]: a new one from the room repository's provider. */
class DashboardViewModel_Factory(private val repositoryProvider: Provider<Any>) : Provider<DashboardViewModel> {
    override fun get(): DashboardViewModel = DashboardViewModel(repositoryProvider.get() as RoomRepository)
}
