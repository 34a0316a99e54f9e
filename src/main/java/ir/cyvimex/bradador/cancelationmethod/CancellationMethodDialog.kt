/*
 * Shows a dialog for picking a cancellation method: a view model built by a factory from
 * CancellationMethodComponent feeds its state into a recycler body under a toolbar. initObservers
 * reads the lateinit viewModel, so initViewModel has to run before it or that read throws.
 */
package ir.cyvimex.bradador.cancelationmethod

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseDialog as AppBarDialog
import app.core.appComponent
import di.CancellationMethodComponent
import ir.cyvimex.app.R
import ir.cyvimex.bradador.databinding.BradaDorAppBarBinding
import ir.cyvimex.bradador.databinding.BradaDorEpoxyBodyBinding
import delegate.viewBinding
import ui.setElevated
import viewmodels.CancellationMethodViewModel

internal class CancellationMethodDialog :
    AppBarDialog(R.layout.room_registration_app_bar, R.layout.room_registration_epoxy_body) {
    /**
     * Set only in initViewModel; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CancellationMethodViewModel
    override fun initViewModel() {
        val factory = CancellationMethodComponent(requireActivity().appComponent()).viewModelFactory()
        // Keyed to this dialog, so the provider returns the same instance for as long as the
        // dialog's ViewModelStore lives.
        viewModel = ViewModelProvider(this, factory)[CancellationMethodViewModel::class.java]
    }

    private val appbarBinding by viewBinding { BradaDorAppBarBinding.bind(requireAppbarView()) }
    private val binding by viewBinding { BradaDorEpoxyBodyBinding.bind(requireBodyView()) }
    override fun initViews() {
        appbarBinding.appBar.setElevated(false)
        appbarBinding.toolbar.apply {
            setTitle(R.string.selectCancellationMethod)
            setNavigationIcon(R.drawable.ic_arrow_forward)
            setNavigationOnClickListener {
                dismiss()
            }
        }
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun initObservers() {
        // Observed with the view's lifecycle owner, so updates stop once the view is destroyed;
        // each state value rebuilds the whole model list from scratch.
        viewModel.state.observe(viewLifecycleOwner) { resource ->
            binding.root.withModels(CancellationMethodModelBuilder(resource, this))
        }
    }
}
