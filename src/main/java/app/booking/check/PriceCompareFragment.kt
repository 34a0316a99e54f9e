/*
 * Bottom sheet that shows a date-range dialog in Compose with two prices passed in through its
 * arguments. The prices travel as a Parcelable Arg stored under the "ARG" key. writeToParcel
 * writes each price as a double, and the Creator reads them back in the same order. onCreateView
 * only builds and sizes an empty ComposeView. onViewCreated then reads the argument and sets the
 * content, passing dismiss() as the closing callback.
 */
package app.booking.check

import androidx.compose.ui.platform.ViewCompositionStrategy
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import app.common.result.UInt
import app.datepicker.showDateRangeDialog
import app.parcel.ParcelReader
import app.price.PriceConverter
import app.theme.ThemeLocals
import app.ui.BottomSheetFragment
import app.view.ViewLayout

class PriceCompareFragment : BottomSheetFragment() {
    /**
     * Write and read order must match: candidatePrice first, then candidateDiscountedPrice.
     * Swapping one side alone would swap the two prices.
     */
    data class Arg(val candidatePrice: UInt, val candidateDiscountedPrice: UInt) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeValue stores each Double with a type tag ahead of the value, so the reader has
            // to read tagged values.
            parcel.writeValue(PriceConverter.toDouble(candidatePrice))
            parcel.writeValue(PriceConverter.toDouble(candidateDiscountedPrice))
        }

        class Creator : Parcelable.Creator<Arg> {
            override fun createFromParcel(parcel: Parcel): Arg {
                // A price read back as null fails here with a NullPointerException from !!.
                val candidatePrice = ParcelReader.readPrice(parcel)!!
                val candidateDiscountedPrice = ParcelReader.readPrice(parcel)!!
                return Arg(candidatePrice, candidateDiscountedPrice)
            }

            override fun newArray(size: Int): Array<Arg?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR = Creator()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(inflater.context)

        ViewLayout.applyLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            view
        )

        // Disposing the composition with the view tree's lifecycle keeps it from outliving the
        // fragment's view.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast holds because onCreateView always returns a ComposeView.
        val composeView = view as ComposeView
        // requireArguments throws when the fragment has no arguments, and requireNotNull throws
        // when no Arg is stored under "ARG".
        val arg = requireNotNull(BundleCompat.getParcelable(requireArguments(), "ARG", Arg::class.java))
        composeView.setContent {
            ThemeLocals.provideColors {
                showDateRangeDialog(
                    price = arg.candidatePrice.value,
                    mainPrice = arg.candidateDiscountedPrice.value,
                    { dismiss() }
                )
            }
        }
    }
}
