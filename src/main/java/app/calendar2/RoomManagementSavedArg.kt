/*
 * Lets a navigation argument and an optional calendar selection be written to and rebuilt from a
 * Parcel. writeToParcel and Creator.createFromParcel must use the same order: navArg, then a
 * nullable Boolean (false for range, true for discrete, null for none), then data for that kind.
 * Each cell position's 64-bit packed value is split into high and low 32-bit ints and later given
 * back to CellPosition.pack as (high, low).
 */
package app.calendar2

import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat
import app.calendar.selection.CalendarSelection
import app.calendar.CellPosition
import app.calendar.selection.DiscreteCalendarSelection
import app.calendar.selection.RangeCalendarSelection
import app.common.ObjectUtils
import app.deeplink.RoomImageArg

data class RoomManagementSavedArg(
    @JvmField val navArg: RoomImageArg,
    @JvmField val selection: CalendarSelection?,
) : Parcelable {

  override fun describeContents(): Int = 0

  // The selection kind is written as a nullable flag, followed by each cell position split into two ints.
  override fun writeToParcel(
      dest: Parcel,
      flags: Int,
  ) {
    dest.writeParcelable(navArg, flags)
    when (selection) {
      is RangeCalendarSelection -> {
        ObjectUtils.writeNullableBoolean(dest, false)
        // Range presence flags are written end first, then start, and the coordinates follow in
        // that same end-then-start order.
        ObjectUtils.writeNullableBoolean(dest, selection.rangeEnd() != null)
        ObjectUtils.writeNullableBoolean(dest, selection.rangeStart() != null)
        selection.rangeEnd()
            ?.also {
              // For example, packed 0x0000000300000005 is written as 3 then 5, and a low word with
              // its top bit set becomes a negative Int.
              dest.writeValue((it.packed shr 32).toInt())
              dest.writeValue((it.packed and 0xFFFFFFFFL).toInt())
            }
        selection.rangeStart()
            ?.also {
              dest.writeValue((it.packed shr 32).toInt())
              dest.writeValue((it.packed and 0xFFFFFFFFL).toInt())
            }
      }

      is DiscreteCalendarSelection -> {
        ObjectUtils.writeNullableBoolean(dest, true)
        // The count comes first so the reader knows how many pairs to read.
        dest.writeValue(selection.selectedIndices.size)
        selection.selectedIndices.forEach {
          dest.writeValue((it.packed shr 32).toInt())
          dest.writeValue((it.packed and 0xFFFFFFFFL).toInt())
        }
      }

      // With no selection, only the null flag is written and nothing follows it.
      null -> ObjectUtils.writeNullableBoolean(dest, null)
    }
  }

  class Creator : Parcelable.Creator<RoomManagementSavedArg> {

    override fun createFromParcel(parcel: Parcel): RoomManagementSavedArg {
      // The !! makes reading fail with a NullPointerException if the parcel holds no navArg.
      val navArg =
          ParcelCompat.readParcelable(
              parcel, RoomImageArg::class.java.classLoader, RoomImageArg::class.java)!!
      val isDiscrete = ObjectUtils.readNullableBoolean(parcel)
      val selection: CalendarSelection? =
          when (isDiscrete) {
            false -> {
              // The range is rebuilt by toggling positions into an empty selection, end first and
              // then start, which mirrors the write order.
              var selection = RangeCalendarSelection()
              val hasRangeEnd = ObjectUtils.readNullableBoolean(parcel)!!
              val hasRangeStart = ObjectUtils.readNullableBoolean(parcel)!!
              if (hasRangeEnd) {
                val index1 = ObjectUtils.readInteger(parcel)!!
                val index2 = ObjectUtils.readInteger(parcel)!!
                selection = selection.toggle(CellPosition.pack(index1, index2))
              }
              if (hasRangeStart) {
                val index1 = ObjectUtils.readInteger(parcel)!!
                val index2 = ObjectUtils.readInteger(parcel)!!
                selection = selection.toggle(CellPosition.pack(index1, index2))
              }
              selection
            }

            true -> {
              var selection = DiscreteCalendarSelection()
              // Reads the count, then that many (high, low) pairs, and toggles each pair into the
              // selection.
              repeat(ObjectUtils.readInteger(parcel)!!) {
                val index1 = ObjectUtils.readInteger(parcel)!!
                val index2 = ObjectUtils.readInteger(parcel)!!
                selection = selection.toggle(CellPosition.pack(index1, index2))
              }
              selection
            }

            null -> null
          }
      return RoomManagementSavedArg(navArg, selection)
    }

    override fun newArray(size: Int): Array<RoomManagementSavedArg?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField val CREATOR = Creator()
  }
}
