package ir.cyvimex.bradador.cancelationmethod

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import base.AppBarDialog
import core.appComponent
import di.CancellationMethodComponent
import ir.cyvimex.bradador.R
import ir.cyvimex.bradador.databinding.BradaDorAppBarBinding
import ir.cyvimex.bradador.databinding.BradaDorEpoxyBodyBinding
import viewbinding.viewBinding
import viewext.setElevated
import viewmodels.CancellationMethodViewModel

internal class CancellationMethodDialog :
    AppBarDialog(R.layout.room_registration_app_bar, R.layout.room_registration_epoxy_body) {
    lateinit var viewModel: CancellationMethodViewModel
    /**
     * The factory is built from the activity's app component, but the provider is scoped to this
     * dialog, so the view model lives only as long as the dialog.
     */
    override fun initViewModel() {
        val factory = CancellationMethodComponent(requireActivity().appComponent()).viewModelFactory()
        viewModel = ViewModelProvider(this, factory)[CancellationMethodViewModel::class.java]
    }

    private val appbarBinding by viewBinding { BradaDorAppBarBinding.bind(appBarView) }
    private val binding by viewBinding { BradaDorEpoxyBodyBinding.bind(bodyView) }
    override fun initViews() {
        appbarBinding.appBar.setElevated(false)
        appbarBinding.toolbar.apply {
            setTitle(ir.cyvimex.strings.R.string.selectCancellationMethod)
            setNavigationIcon(ir.cyvimex.designsystem.R.drawable.ic_arrow_forward)
            setNavigationOnClickListener {
                dismiss()
            }
        }
        // RecyclerView lays out nothing until it has a layout manager, so this must be set before
        // models arrive.
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun observeState() {
        // Observing with the view lifecycle stops updates once the view is destroyed. Each
        // emission rebuilds the models from the latest resource.
        viewModel.state.observe(viewLifecycleOwner) { resource ->
            binding.root.withModels(CancellationMethodModelBuilder(resource, this))
        }
    }
}
