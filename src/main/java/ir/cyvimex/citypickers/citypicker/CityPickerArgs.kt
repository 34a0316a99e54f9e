package ir.cyvimex.citypickers.citypicker

import androidx.core.os.bundleOf

/** The city picker of a province, its id in the argument that the picker reads (a null id as it is). */
fun CityPickerFragment.Companion.newInstance(provinceId: Long?) = CityPickerFragment().apply {
    arguments = bundleOf("ARG_PROVINCE_ID" to provinceId)
}
