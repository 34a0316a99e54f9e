package app.citypicker

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.common.result.Result
import app.core.appComponent
import app.model.CityEntity
import app.ui.ViewStubBottomSheetFragment
import com.airbnb.epoxy.EpoxyRecyclerView
import ir.cyvimex.profilemanagement.databinding.ProfileManagementAppBarBinding
import ir.cyvimex.app.R
import kotlinx.coroutines.launch
import ui.epoxy.models.simpleItem

/**
 * A sheet that lists the cities of one province and tells the parent fragment, which must be a
 * [CityPickListener], the one picked. Without a province it lists nothing.
 */
class CityPickerDialog : ViewStubBottomSheetFragment(R.layout.bottom_sheet_host, R.layout.s24_list_bottom_sheet_picker) {

    fun interface CityPickListener {
        fun onCityResult(city: CityEntity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ProfileManagementAppBarBinding.bind(requireAppbarView()).toolbar.apply {
            setTitle(R.string.title_city)
            setNavigationIcon(R.drawable.otg_ic_icons2_arrow_right)
            setNavigationOnClickListener { dismiss() }
        }
        val list = requireBodyView() as EpoxyRecyclerView
        val provinceId = requireArguments().getLong(PROVINCE_ID, -1L)
        if (provinceId == -1L) return
        val repository = appComponent(requireContext()).getPreferences()
        viewLifecycleOwner.lifecycleScope.launch {
            val cities = (repository.fetchHistory(provinceId) as? Result.Success)?.value.orEmpty()
            list.withModels {
                cities.forEach { city ->
                    simpleItem {
                        id("city", city.cityId)
                        title(city.title)
                        uniqueObject(city)
                        clickListener { model, _, _, _ ->
                            (parentFragment as CityPickListener).onCityResult(model.uniqueObject as CityEntity)
                            dismiss()
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val PROVINCE_ID = "provinceId"

        fun newInstance(provinceId: Long?) = CityPickerDialog().apply {
            arguments = bundleOf(PROVINCE_ID to (provinceId ?: -1L))
        }
    }
}
