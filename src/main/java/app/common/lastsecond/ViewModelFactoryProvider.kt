package app.common.lastsecond


/** Written (it stands nowhere): the list's view model factory, each view model on a repository of [repository]. */
class ViewModelFactoryProvider(private val repository: dagger.internal.Provider<LastSecondRepository>) : LastSecondViewModel.Factory {
    override fun create(): LastSecondViewModel = LastSecondViewModel(repository.get())
}
