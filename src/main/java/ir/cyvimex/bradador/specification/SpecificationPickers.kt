package ir.cyvimex.bradador.specification

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.common.result.Result
import app.common.result.TimeOfDay
import app.common.result.toMessage
import app.core.util.CommentComponents
import app.model.CityEntity
import app.model.ProvinceEntity
import citypicker.CityPickerCallback
import ir.cyvimex.bradador.domain.entity.City
import ir.cyvimex.bradador.domain.entity.HostRoomInfoEntity.RoomTypeEntity
import ir.cyvimex.bradador.domain.entity.Province
import ir.cyvimex.citypickers.citypicker.CityPickerFragment
import ir.cyvimex.citypickers.citypicker.newInstance
import ir.cyvimex.citypickers.provincepicker.ProvincePickerFragment
import kotlinx.coroutines.launch
import util.AppUtils
import di.ViewModelFactoryBuilder

/**
 * Written (it stands nowhere): who hears the province that the app's province picker returns
 * (`ProvincePickerFragment` answers its parent fragment), as the specifications step takes it.
 */
interface ProvinceSelectionListener : ui.epoxy.callbacks.ProvinceSelectionListener {
    fun onProvinceSelected(province: Province)

    override fun onResult(province: ProvinceEntity) = onProvinceSelected(Province(province.provinceId, province.title))
}

/** Written: who hears the city that the app's city picker returns. */
interface CitySelectionListener : CityPickerCallback {
    fun onCitySelected(city: City)

    override fun onResult(city: CityEntity) = onCitySelected(City(city.cityId, city.title))
}

/** Written: who hears a room type that [RoomTypeListFragment] returns. */
interface RoomTypeSelectionListener {
    fun onRoomTypeSelected(roomType: RoomTypeEntity)
}

/** Written: who hears a time that [TimePickerFragment] returns; [checkIn] says which. */
interface TimeSelectionListener {
    fun onTimeSelected(time: TimeOfDay, checkIn: Boolean)
}

/** Written: who hears a point picked on a map. */
interface LocationPickerListener {
    fun onLocationPicked(latitude: Double, longitude: Double)
}

/** Written: opens the app's province picker over [fragment]. */
object ProvinceListFragment {
    fun show(fragment: Fragment, containerId: Int) = ProvincePickerFragment().show(fragment.childFragmentManager, null)
}

/** Written: opens the app's city picker for the step's province. */
object CityListFragment {
    fun show(fragment: RoomSpecificationsFragment) = CityPickerFragment
        .newInstance(fragment.viewModel.state.value?.province?.id)
        .show(fragment.childFragmentManager, null)
}

/**
 * Written (it stands nowhere): lists the room types that the registration's API serves; a tap
 * hands the type to the parent fragment's [RoomTypeSelectionListener].
 */
class RoomTypeListFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext()).setItems(emptyArray<CharSequence>(), null).create()
        lifecycleScope.launch {
            val repository = ViewModelFactoryBuilder(AppUtils.appComponent(requireContext())).repository()
            val result = repository.getRoomTypes()
            if (result is Result.Failure) {
                CommentComponents.showError(this@RoomTypeListFragment, result.error.toMessage())
                dismiss()
                return@launch
            }
            val types = (result as? Result.Success)?.value.orEmpty()
            val items = types.map { RoomTypeEntity(it.id, it.faName) }
            dialog.listView.adapter = android.widget.ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, items.map { it.label.orEmpty() })
            dialog.listView.setOnItemClickListener { _, _, position, _ ->
                (parentFragment as? RoomTypeSelectionListener)?.onRoomTypeSelected(items[position])
                dismiss()
            }
        }
        return dialog
    }

    companion object {
        fun show(fragment: Fragment) = RoomTypeListFragment().show(fragment.childFragmentManager, "RoomTypes")
    }
}

/**
 * Written (it stands nowhere): the clock dialog of the step's check-in ("ARG_CHECKIN" true) or
 * check-out time; the time goes to the parent fragment's [TimeSelectionListener].
 */
class TimePickerFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val checkIn = requireArguments().getBoolean("ARG_CHECKIN")
        return TimePickerDialog(requireContext(), { _, hour, minute ->
            (parentFragment as? TimeSelectionListener)?.onTimeSelected(TimeOfDay(hour, minute), checkIn)
        }, if (checkIn) 14 else 12, 0, true)
    }
}
