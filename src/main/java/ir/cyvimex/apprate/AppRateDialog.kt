/*
 * Shows an app-rating dialog whose app bar and body come from two layouts, with a back-arrow
 * toolbar and three buttons. onCreate builds the view model factory from the app component and
 * gets AppRateViewModel before calling super, so the view model exists before onViewCreated reads
 * its state. The two lazy view bindings look up required child views in appbarView and bodyView
 * and throw if any is missing. The rate and suggestion buttons open links from string resources
 * through openLink. The first button is visible only when the view model's state allows it, and it
 * dismisses the dialog and pops the parent back stack.
 */
package ir.cyvimex.apprate

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.mapper.IndexedApiFactory
import dagger.internal.DoubleCheck
import app.binding4.DelegatingProvider
import app.di.parentAppComponent
import app.repository2.SessionStore
import app.roomlist.setAppBarSelected
import app.ui.ViewStubDialogFragment
import app.viewbinding.viewBinding
import com.google.android.material.appbar.AppBarLayout
import ir.cyvimex.apprate.databinding.ApprateAppBarBinding
import ir.cyvimex.apprate.databinding.ApprateBodyBinding
import ir.cyvimex.widget.OtgButton
import ir.cyvimex.widget.toolbar.Toolbar
import timber.log.Timber
import ir.cyvimex.app.R

class AppRateDialog : ViewStubDialogFragment(R.layout.app_rate_appbar, R.layout.app_rate_body) {

    lateinit var viewModelFactory: AppRateViewModel.ViewModelFactory
    lateinit var viewModel: AppRateViewModel
    lateinit var repository: SessionStore

    override fun onCreate(savedInstanceState: Bundle?) {
        val parentAppComponent = requireContext().parentAppComponent
        // Builds the screen's dependencies on top of the app component
        val viewModelProvider = IndexedApiFactory(DelegatingProvider(parentAppComponent), 4)
        // DoubleCheck memoizes the AppRateFactory provider, and the single instance it returns is
        // cast to the view model's factory type.
        viewModelFactory = DoubleCheck.provider(AppRateFactory(viewModelProvider)).get() as AppRateViewModel.ViewModelFactory
        parentAppComponent.getLogger()
        // Because the provider is keyed on this fragment's viewModelStore, an existing
        // AppRateViewModel is returned after recreation, and the factory is used only when none
        // exists yet.
        viewModel = ViewModelProvider(
            viewModelStore,
            viewModelFactory,
            defaultViewModelCreationExtras
        )[AppRateViewModel::class.java]
        // The view model is assigned before super.onCreate, so it is ready for every later
        // lifecycle callback that reads it.
        super.onCreate(savedInstanceState)
    }

    /**
     * Reading this binding before onCreateView throws, because appbarView is still null at that
     * point.
     */
    private val appbarBinding by viewBinding {
        val view = appbarView
            ?: throw IllegalStateException("appbarLayoutId doesn't set or this was called before onCreateView().")
        // The app bar layout's root must be an AppBarLayout, or this cast throws
        // ClassCastException.
        val appBar = view as AppBarLayout
        val toolBar = ViewBindings.findChildViewById<Toolbar>(view, R.id.tool_bar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tool_bar)
            )
        ApprateAppBarBinding(appBar, toolBar)
    }

    private val bodyBinding by viewBinding {
        val view = bodyView
            ?: throw IllegalStateException("bodyLayoutId doesn't set or this was called before onCreateView().")

        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val firstButton = ViewBindings.findChildViewById<OtgButton>(view, R.id.ok_btn)
            ?: missingView(R.id.ok_btn)
        val secondButton = ViewBindings.findChildViewById<OtgButton>(view, R.id.rate_btn)
            ?: missingView(R.id.rate_btn)
        val thirdButton = ViewBindings.findChildViewById<OtgButton>(view, R.id.suggestion_btn)
            ?: missingView(R.id.suggestion_btn)
        // The version title is looked up only to check that it exists. Its result is dropped, but
        // a missing view still throws.
        ViewBindings.findChildViewById<TextView>(view, R.id.app_version_title)
            ?: missingView(R.id.app_version_title)
        // The body layout's root must be a ConstraintLayout
        view as ConstraintLayout
        ApprateBodyBinding(
            firstButton = firstButton,
            secondButton = secondButton,
            thirdButton = thirdButton,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appbarBinding.appBar.setAppBarSelected(false)

        appbarBinding.toolBar.apply {
            setTitle(R.string.appRate)
            setNavigationIcon(R.drawable.ic_arrow_back_black24dp)
            setNavigationOnClickListener {
                dismiss()
            }
        }

        // The view model's init always sets state, so value is non-null here. The button shows
        // only when the config's isSubmitLater flag was true.
        bodyBinding.firstButton.isVisible = viewModel.state.value!!.show

        bodyBinding.secondButton.setOnClickListener {
            openLink(getString(R.string.app_rate_link))
        }

        bodyBinding.thirdButton.setOnClickListener {
            openLink(getString(R.string.app_suggestion_link))
        }

        // Besides dismissing, this synchronously pops the top entry of the parent fragment
        // manager's back stack and ignores the returned result.
        bodyBinding.firstButton.setOnClickListener {
            dismiss()
            parentFragmentManager.popBackStackImmediate()
        }

    }

    /**
     * Parses the url and normalizes it with setDataAndNormalize, which lowercases the scheme, then
     * starts an ACTION_VIEW activity. If no app can handle it, the error is only logged. Any other
     * exception from startActivity propagates.
     */
    fun openLink(url: String) {
        val context = requireContext()
        try {
            Intent(Intent.ACTION_VIEW).also {
                it.setDataAndNormalize(Uri.parse(url))
                context.startActivity(it)
            }
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }

}
