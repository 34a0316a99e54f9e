/*
 * Hosts CityPickerScreen in a full-size ComposeView, backed by a CityPickerViewModel built from
 * the cities in this fragment's navigation arguments. onCreate builds a RegistrationComponent,
 * takes its city picker factory and registers the ViewModel in the fragment's ViewModelStore.
 * onCreateView supplies the ComposeView, and onViewCreated fills it inside AppTheme. The framework
 * calls these in that order, so the lateinit viewModel is set before the composition reads it.
 */
package ir.cyvimex.bradador.v3.address.citypicker

import androidx.compose.ui.platform.ViewCompositionStrategy
import app.core.appComponent as findAppComponent
import base.BaseFragment
import city.CityPickerArgs
import registrationdi.RoomRegistrationModule as FragmentModule
import registrationdi.RoomRegistrationComponent as RegistrationComponent
import app.theme.AppTheme
import viewutils.applyLayoutSize as setLayoutSize

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.navArgs

class CityPickerFragment : BaseFragment() {

    /**
     * CityPickerArgs is read lazily from the fragment's arguments. It is first touched inside the
     * factory below, so the arguments are parsed only when a new ViewModel has to be created.
     */
    private val argsDelegate: NavArgsLazy<CityPickerArgs> = navArgs()
    lateinit var internalFactory: CityPickerViewModel.Factory
    lateinit var viewModel: CityPickerViewModel

    /**
     * The cast holds because onCreateView returns a ComposeView. Disposing on the view-tree
     * lifecycle ties the composition to the fragment's view, so it is torn down with that view and
     * built again on the next onViewCreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as ComposeView).setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        view.setContent {
            AppTheme {
                CityPickerScreen(viewModel)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = findAppComponent(requireContext())
        val subComponent = FragmentModule(this)
        internalFactory = RegistrationComponent(subComponent, appComponent).cityPickerFactoryProvider.get()
        viewModel = androidx.lifecycle.ViewModelProvider(
            viewModelStore,
            object : ViewModelProvider.Factory {
                // Ignores modelClass and always builds a CityPickerViewModel from the argument
                // cities, then casts it to T. This is sound here because get below only asks for
                // CityPickerViewModel.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val factory =
                        internalFactory.create(argsDelegate.value.cities)
                    return factory as T
                }
            },
            defaultViewModelCreationExtras
        ).let { provider ->
            // Same key that ViewModelProvider uses by default
            val modelClass = CityPickerViewModel::class
            val name = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // If the store already holds an instance under this key, for example after a
            // configuration change, that instance is returned and create is not called again.
            provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$name", modelClass)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(layoutInflater.context).apply {
            setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, this)
        }
    }
}
