/*
 * Lets the user edit a room's default prices: base, extra person, holiday, nowruz, summer and
 * weekend. The screen is built from three layouts whose bindings are assembled lazily by hand.
 * onCreate gets the view model through the injection graph, sets the room id from the navigation
 * arguments and starts the fetch. onViewCreated sets up the toolbar and its top action, and the
 * text watchers that write parsed numbers into viewModel.uiState. It also sets up the save button
 * and collects viewModel.state, which switches the StateView between progress, error and content
 * and fills the inputs and labels.
 */
package ir.cyvimex.pricing.defaultpricing

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.roomlist.bindAppBarScroll
import app.ui.ViewStubBaseFragment
import app.viewbinding.viewBinding as bindView
import com.google.android.material.appbar.AppBarLayout
import app.mapper.SwitchedFragmentProvider as ComponentProvider
import androidx.viewbinding.ViewBindings
import defaultpricing.DefaultPricingFragmentArgs
import app.format.formatNumber
import app.core.appComponent
import ir.cyvimex.pricing.R
import ir.cyvimex.pricing.databinding.PricingActionBinding
import ir.cyvimex.pricing.databinding.PricingAppBarBinding
import ir.cyvimex.pricing.databinding.PricingDefaultBodyBinding
import ir.cyvimex.pricing.databinding.PricingTopActionBinding
import ir.cyvimex.widget.OtgButton
import ir.cyvimex.widget.OtgEditText
import ir.cyvimex.widget.stateview.StateView
import ir.cyvimex.widget.toolbar.Toolbar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.search.filter.RepositoryProvider as PricingComponent
import dagger.internal.DoubleCheck as ProviderCache
import app.common.result.Result2
import androidx.core.content.ContextCompat
import app.common.dpToPx

/**
 * The bindings below cast the roots they get from the base class: the app bar root must be an
 * AppBarLayout, the body root a StateView and the action root an OtgButton, or first access throws
 * ClassCastException.
 */
class DefaultPricingFragment : ViewStubBaseFragment(
    R.layout.pricing_app_bar,
    R.layout.pricing_default_body,
    R.layout.pricing_action,
) {

    /**
     * Built by bindView on first access; if the app bar layout lacks R.id.toolbar, the lookup
     * throws NullPointerException naming that resource.
     */
    private val appbarBinding: PricingAppBarBinding by bindView {
        val view = requireAppbarView()
        val layout = view as AppBarLayout
        val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as Toolbar?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.toolbar))
        PricingAppBarBinding(layout, toolbar)
    }

    /**
     * Every child is looked up under the body root, and any missing id fails at once with
     * NullPointerException naming it. The root itself serves as the StateView. The constructor
     * takes the six inputs, then the scroll view and state view, then the six labels.
     */
    private val containerBinding: PricingDefaultBodyBinding by bindView {
        val view = requireBodyView()
        val basePriceInput = ViewBindings.findChildViewById<View>(view, R.id.fdp_base_price_in) as OtgEditText?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fdp_base_price_in))
        val extraPersonInput = ViewBindings.findChildViewById<View>(view, R.id.fdp_extra_person_price_in) as OtgEditText?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fdp_extra_person_price_in))
        val holidayInput = ViewBindings.findChildViewById<View>(view, R.id.fdp_holiday_price_in) as OtgEditText?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fdp_holiday_price_in))
        val nowruzInput = ViewBindings.findChildViewById<View>(view, R.id.fdp_nowruz_price_in) as OtgEditText?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fdp_nowruz_price_in))
        val summerInput = ViewBindings.findChildViewById<View>(view, R.id.fdp_sommer_price_in) as OtgEditText?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fdp_sommer_price_in))
        val weekendInput = ViewBindings.findChildViewById<View>(view, R.id.fdp_weekend_price_in) as OtgEditText?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fdp_weekend_price_in))
        val scrollView = ViewBindings.findChildViewById<View>(view, R.id.fdp_scroll) as NestedScrollView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fdp_scroll))
        val stateView = view as StateView
        val basePriceLabel = ViewBindings.findChildViewById<View>(view, R.id.fdp_base_price_label) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fdp_base_price_label))
        val extraPersonLabel = ViewBindings.findChildViewById<View>(view, R.id.fdp_extra_person_price_label) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fdp_extra_person_price_label))
        val holidayLabel = ViewBindings.findChildViewById<View>(view, R.id.fdp_holiday_price_label) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fdp_holiday_price_label))
        val nowruzLabel = ViewBindings.findChildViewById<View>(view, R.id.fdp_nowruz_price_label) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fdp_nowruz_price_label))
        val summerLabel = ViewBindings.findChildViewById<View>(view, R.id.fdp_sommer_price_label) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fdp_sommer_price_label))
        val weekendLabel = ViewBindings.findChildViewById<View>(view, R.id.fdp_weekend_price_label) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.fdp_weekend_price_label))
        PricingDefaultBodyBinding(
            basePriceInput,
            extraPersonInput,
            holidayInput,
            nowruzInput,
            summerInput,
            weekendInput,
            scrollView,
            stateView,
            basePriceLabel,
            extraPersonLabel,
            holidayLabel,
            nowruzLabel,
            summerLabel,
            weekendLabel,
        )
    }

    private val actionBinding by bindView { PricingActionBinding(requireActionView() as OtgButton) }

    /**
     * Inflated from its own layout with no parent, so it belongs to no view group until
     * onViewCreated adds it to the toolbar; its root must be an OtgButton.
     */
    private val topActionBinding: PricingTopActionBinding by bindView {
        val view = LayoutInflater.from(context).inflate(R.layout.pricing_top_action, null, false)
            ?: throw NullPointerException("rootView")
        PricingTopActionBinding(view as OtgButton)
    }

    private val args: DefaultPricingFragmentArgs by navArgs()

    /**
     * Assigned in onCreate before super.onCreate, so every later callback can use it.
     */
    private lateinit var viewModel: DefaultPricingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Build the screen's injection graph and obtain the view model factory from it
        val component = PricingComponent(appComponent(requireContext()))
        // The provider chain must yield a DefaultPricingViewModel.ViewModelFactory, or this cast
        // throws; the DoubleCheck wrapper is created here and read only once.
        val viewModelFactory = ProviderCache.provider(
            ViewModelFactoryProvider(ComponentProvider(1, component))
        ).get() as DefaultPricingViewModel.ViewModelFactory
        // ViewModelProvider returns the instance already kept for this fragment when there is one,
        // for example after a configuration change. That instance then gets roomId assigned and
        // fetchDefaultPrices called again.
        viewModel = ViewModelProvider(this, viewModelFactory)[DefaultPricingViewModel::class]
        viewModel.roomId = args.roomId
        viewModel.fetchDefaultPrices()
        // The view model exists before super.onCreate runs.
        super.onCreate(savedInstanceState)

    }

    override fun onResume() {
        super.onResume()
        // When context is not an Activity, the height check is skipped and the keyboard is toggled
        // without condition; when context is null, nothing happens.
        val activity = (context as? Activity)
        if (activity != null) {
            val rootView =
                activity.requireViewById<View>(android.R.id.content)
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            val screenHeight = rootView.rootView.height
            // This is the part of the root's height outside the visible frame. A 2000 px root with
            // a 1200 px visible frame gives 800, above the 100 dp threshold, so the code toggles.
            // A 1950 px frame gives 50 and returns early.
            val keypadHeight = screenHeight - r.height()
            // Only toggle the soft keyboard while it takes up screen space
            if (keypadHeight <= dpToPx(100f)) {
                return
            }
        }
        // toggleSoftInput flips the keyboard's visibility, so reaching this line while the
        // keyboard is shown hides it.
        context?.let {
            ContextCompat.getSystemService(
                it,
                InputMethodManager::class.java
            )
        }?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both bindings are built by this first access, and the app bar layout and the body's
        // scroll view are passed together to bindAppBarScroll.
        bindAppBarScroll(appbarBinding.layout, containerBinding.scrollView)
        val toolbar = appbarBinding.toolbar
        toolbar.setTitle(R.string.otg_title_adjust_default_prices)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_right)
        toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        val topActionButton = topActionBinding.button
        topActionButton.setOnClickListener {
            // The top action navigates with the parent fragment's controller, while the back arrow
            // pops this fragment's own; requireParentFragment throws IllegalStateException when
            // there is no parent.
            requireParentFragment().findNavController().navigate(R.id.saturdaySelfServiceFragment)
        }
        toolbar.addAction(topActionButton)

        // Each watcher writes only its own field into a copy of uiState. Text that does not parse,
        // such as an empty field or 1,5, is stored as null.
        containerBinding.basePriceInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Every keystroke parses the whole text with toDoubleOrNull and stores it; only
            // onTextChanged does any work.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val value = s.toString().toDoubleOrNull()
                viewModel.uiState.value = viewModel.uiState.value.copy(basePrice = value)
            }

        })
        containerBinding.weekendInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.uiState.value = viewModel.uiState.value.copy(weekendPrice = s.toString().toDoubleOrNull())
            }

        })
        containerBinding.holidayInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.uiState.value = viewModel.uiState.value.copy(holidayPrice = s.toString().toDoubleOrNull())
            }

        })
        containerBinding.nowruzInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.uiState.value = viewModel.uiState.value.copy(nowruzPrice = s.toString().toDoubleOrNull())
            }
        })
        containerBinding.summerInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.uiState.value = viewModel.uiState.value.copy(summerPrice = s.toString().toDoubleOrNull())
            }

        })
        containerBinding.extraPersonInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.uiState.value = viewModel.uiState.value.copy(extraPersonPrice = s.toString().toDoubleOrNull())
            }

        })

        actionBinding.run {
            button.setText(R.string.otg_btn_save)
            button.setOnClickListener {
                // The pop-back is passed as a callback, so when and whether the screen closes is
                // decided by saveDefaultPrices.
                viewModel.saveDefaultPrices {
                    findNavController().popBackStack()
                }
            }
        }

        // Collection runs in the view's lifecycle scope, so it ends when the view is destroyed and
        // starts again in the next onViewCreated; it keeps running while the fragment is only
        // stopped.
        viewModel.state
            .onEach { uiState ->
                val binding = containerBinding

                // Only fetchDefaultPrices picks the branch: Error shows the error state, Ok shows
                // the content, and any other value shows progress.
                when (val result = uiState.fetchDefaultPrices) {
                    is Result2.Error -> binding.stateView.run {
                        state = StateView.State.ErrorState(title = result.errorMessage())
                        applyState()
                    }

                    is Result2.Ok -> {
                        binding.stateView.run { state = StateView.State.SuccessState; applyState() }
                        // setText calls the watchers registered above, so each value set here is
                        // parsed back and written into uiState.
                        binding.basePriceInput.setText(uiState.basePrice.toString())
                        binding.weekendInput.setText(uiState.weekendPrice.toString())
                        binding.holidayInput.setText(uiState.holidayPrice.toString())
                        binding.nowruzInput.setText(uiState.nowruzPrice.toString())
                        binding.summerInput.setText(uiState.summerPrice.toString())
                        binding.extraPersonInput.setText(uiState.extraPersonPrice.toString())

                        // A missing guest count or price falls back to 0 or 0.0, so both labels
                        // can still be formatted.
                        val freeGuests = uiState.freeGuests ?: 0
                        binding.basePriceLabel.text = getString(
                            R.string.otg_default_base_price_label,
                            freeGuests,
                            formatPrice(uiState.freeGuestPrice ?: 0.0)
                        )
                        // A freeGuests of 2 or more picks otg_persian_person_amount, while 0 or 1
                        // picks otg_persian_person; both labels show the same formatted
                        // freeGuestPrice.
                        val labelResTitle =
                            if (freeGuests > 1) R.string.otg_persian_person_amount else R.string.otg_persian_person
                        binding.extraPersonLabel.text = getString(
                            R.string.otg_default_extra_price_label,
                            freeGuests,
                            getString(labelResTitle),
                            formatPrice(uiState.freeGuestPrice ?: 0.0)
                        )
                    }

                    else -> binding.stateView.run { state = StateView.State.ProgressState; applyState() }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * formatNumber turns the amount into text first, and that text is then placed into the
     * otg_format_formatedprice string.
     */
    private fun formatPrice(amount: Double): String {
        val formatted = formatNumber(amount)
        return getString(R.string.otg_format_formatedprice, formatted)
    }
}
