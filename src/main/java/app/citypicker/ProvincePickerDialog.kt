package app.citypicker

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.common.result.Result
import app.core.appComponent
import app.hosting.remote.CyvimexApiService
import app.model.ProvinceEntity
import app.ui.ViewStubBottomSheetFragment
import com.airbnb.epoxy.EpoxyRecyclerView
import ir.cyvimex.profilemanagement.databinding.ProfileManagementAppBarBinding
import ir.cyvimex.app.R
import kotlinx.coroutines.launch
import ui.epoxy.callbacks.ProvinceSelectionListener
import ui.epoxy.models.simpleItem

/**
 * A sheet that lists the provinces (the API's states, by Persian name) and tells the parent
 * fragment, which must be a [ProvinceSelectionListener], the one picked.
 */
class ProvincePickerDialog : ViewStubBottomSheetFragment(R.layout.bottom_sheet_host, R.layout.s24_list_bottom_sheet_picker) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ProfileManagementAppBarBinding.bind(requireAppbarView()).toolbar.apply {
            setTitle(R.string.title_province)
            setNavigationIcon(R.drawable.otg_ic_icons2_arrow_right)
            setNavigationOnClickListener { dismiss() }
        }
        val list = requireBodyView() as EpoxyRecyclerView
        val api = appComponent(requireContext()).getRetrofit().create(CyvimexApiService::class.java)
        viewLifecycleOwner.lifecycleScope.launch {
            val result = api.getStates(emptyMap(), "faName")
            val provinces = (result as? Result.Success)?.value?.value.orEmpty()
                .map { ProvinceEntity(it.provinceId ?: 0L, it.faName.orEmpty()) }
            list.withModels {
                provinces.forEach { province ->
                    simpleItem {
                        id("province", province.provinceId)
                        title(province.title)
                        uniqueObject(province)
                        clickListener { model, _, _, _ ->
                            (parentFragment as ProvinceSelectionListener).onResult(model.uniqueObject as ProvinceEntity)
                            dismiss()
                        }
                    }
                }
            }
        }
    }
}
