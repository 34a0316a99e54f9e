package ir.cyvimex.dashboard

import app.di.DashboardViewModel_Factory

/** Dagger's assisted factory of [DashboardViewModel] over its generated factory. */
class DashboardViewModelFactory_Impl(private val delegateFactory: DashboardViewModel_Factory) :
    DashboardViewModel.DashboardViewModelFactory {
    override fun create(): DashboardViewModel = delegateFactory.get()
}
