/*
 * Hosts CountryPickerScreen in a full-size ComposeView, backed by a CountryPickerViewModel kept in
 * the fragment's ViewModelStore. onCreate gets the model through the RegistrationComponent's
 * viewModelFactory and takes no navigation arguments. onCreateView supplies the view and
 * onViewCreated sets its content. The lifecycle runs them in that order, so the lateinit viewModel
 * is set before composition.
 */
package ir.cyvimex.bradador.v3.address.countrypicker

import androidx.compose.ui.platform.ViewCompositionStrategy
import app.core.appComponent as findAppComponent
import base.BaseFragment
import country.CountryPickerViewModel
import registrationdi.RoomRegistrationModule as FragmentModule
import registrationdi.RoomRegistrationComponent as RegistrationComponent
import app.theme.AppTheme
import viewutils.applyLayoutSize as setLayoutSize

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

class CountryPickerFragment : BaseFragment() {

    lateinit var viewModel: CountryPickerViewModel

    /**
     * The cast relies on onCreateView returning a ComposeView. The composition is disposed when
     * the fragment's view lifecycle is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as ComposeView).setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        view.setContent {
            AppTheme {
                CountryPickerScreen(viewModel)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = findAppComponent(requireContext())
        val subComponent = FragmentModule(this)
        viewModel = androidx.lifecycle.ViewModelProvider(
            viewModelStore,
            RegistrationComponent(subComponent, appComponent).viewModelFactory(),
            defaultViewModelCreationExtras
        ).let { provider ->
            // Same key that ViewModelProvider uses by default
            val modelClass = CountryPickerViewModel::class
            // qualifiedName is null only for local or anonymous classes. Because the key matches
            // the provider's default, an instance kept across a configuration change is returned
            // instead of a new one.
            val name = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$name", modelClass)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(layoutInflater.context).apply {
            setLayoutSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, this)
        }
    }
}
