/*
 * Hosts ProvincePickerScreen in a full-size ComposeView, backed by a ProvincePickerViewModel built
 * from the provinces passed in this fragment's navigation arguments. onCreate builds a
 * RegistrationComponent, takes its province picker factory and registers the ViewModel in the
 * fragment's ViewModelStore. onViewCreated then wraps the screen in AppTheme. Because onCreate
 * runs before onCreateView and onViewCreated, both lateinit fields are set before the composition
 * reads viewModel.
 */
package ir.cyvimex.bradador.v3.address.provincepicker

import androidx.compose.ui.platform.ViewCompositionStrategy
import app.core.appComponent as findAppComponent
import base.BaseFragment
import registrationdi.RoomRegistrationModule as FragmentModule
import registrationdi.RoomRegistrationComponent as RegistrationComponent
import province.ProvincePickerArgs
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

class ProvincePickerFragment : BaseFragment() {
    /**
     * The arguments are parsed lazily from the fragment's arguments bundle. The value is first
     * read inside the factory, so this happens only when the store has no ViewModel yet.
     */
    private val argsDelegate: NavArgsLazy<ProvincePickerArgs> = navArgs()
    lateinit var internalFactory: ProvincePickerViewModel.Factory
    lateinit var viewModel: ProvincePickerViewModel

    /**
     * Safe to cast because onCreateView always returns a ComposeView. The chosen strategy disposes
     * the composition when the fragment's view lifecycle ends, not when the view merely detaches.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as ComposeView).setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        view.setContent {
            AppTheme {
                ProvincePickerScreen(viewModel)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = findAppComponent(requireContext())
        val subComponent = FragmentModule(this)
        internalFactory = RegistrationComponent(subComponent, appComponent).provincePickerFactoryProvider.get()
        viewModel = androidx.lifecycle.ViewModelProvider(
            viewModelStore,
            object : ViewModelProvider.Factory {
                // modelClass is ignored. A ProvincePickerViewModel is always built from the
                // argument provinces and cast to T, which matches the only class requested below.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val factory =
                        internalFactory.create(argsDelegate.value.provinces)
                    return factory as T
                }
            },
            defaultViewModelCreationExtras
        ).let { provider ->
            // Same key that ViewModelProvider uses by default
            val modelClass = ProvincePickerViewModel::class
            val name = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // Using the default key means a ViewModel that survived a configuration change is
            // found in viewModelStore, so create and the argument read are skipped.
            provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$name", modelClass)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(layoutInflater.context).apply {
            setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, this)
        }
    }

}
