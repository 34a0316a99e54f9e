/*
 * Shows the applied discounts in a dialog fragment whose UI is built with Compose. The caller puts
 * an Arg parcel in the arguments under the key ARG, and argProvider reads it lazily the first time
 * the body needs it. onCreateView returns only an empty full-size ComposeView. onViewCreated then
 * fills it with a right-to-left body: top bar, one row per discount, divider, total and a button,
 * where both the close icon and the button call dismiss.
 */
package app.booking.discounts

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.common.result.UInt as Price
import app.core.toDouble
import app.model.DiscountItem
import app.theme.LocalAppColors as LocalColors
import app.theme.LocalTypography
import app.theme.ButtonWithShape as OtgMediumButton
import app.theme.ThemeLocals
import app.ui.BaseDialogFragment
import androidx.compose.foundation.shape.RoundedCornerShape as DividerShape
import app.ui2.TopBarWithActions
import app.util.formatDouble
import app.ui.components2.formatIntGrouped
import parcel.readNullableInt
import app.util.parcel.readNullablePrice
import app.view.ViewLayout.applyLayout as setViewSize
import ir.cyvimex.app.R

class DiscountsDialog : BaseDialogFragment() {

    /**
     * Dialog arguments. The custom Parcelable code flattens each DiscountItem into its type
     * ordinal and its amount as a double.
     */
    data class Arg(
        val discountList: List<DiscountItem>,
        val totalDiscount: Price
    ) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The count goes first so that createFromParcel knows how many pairs to read. With two
            // items, the parcel holds the count, then a type and an amount twice, then the total:
            // six values in all.
            parcel.writeInt(discountList.size)
            for (item in discountList) {
                // The ordinal depends on the declaration order of DiscountItem.Type. Reading it
                // back gives the same constant only while that order is unchanged.
                parcel.writeValue(item.type.ordinal)
                parcel.writeValue(item.amount.toDouble())
            }
            parcel.writeValue(totalDiscount.toDouble())
        }

        companion object CREATOR : Parcelable.Creator<Arg> {
            override fun createFromParcel(parcel: Parcel): Arg {
                // Reads must keep the exact order of writeToParcel: the count, then a type and an
                // amount per item, then the total. If the order drifts, every later value shifts.
                val size = parcel.readInt()
                val list = ArrayList<DiscountItem>(size)
                for (i in 0 until size) {
                    // The ordinal indexes Type.values(). A null from the reader fails at the !!,
                    // and an index outside the enum throws.
                    val type = parcel.readNullableInt()?.let { DiscountItem.Type.values()[it.toInt()] }!!
                    val amount = parcel.readNullablePrice()!!
                    list.add(DiscountItem(type, amount))
                }
                val total = parcel.readNullablePrice()!!
                return Arg(list, total)
            }

            override fun newArray(size: Int): Array<Arg?> = arrayOfNulls(size)
        }
    }

    /**
     * Set up once, without locking, on first access from the body composable. requireArguments
     * throws if no arguments were set, and the cast fails if ARG holds anything other than an Arg.
     */
    private val argProvider by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().get("ARG") as Arg
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = inflater.context
        val composeView = ComposeView(context)
        // The view fills its parent in both dimensions. Its content is set later, in
        // onViewCreated.
        setViewSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, composeView)
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).apply {
            // The composition is disposed when the lifecycle of the view tree is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ThemeLocals.provideColors {
                    // Layout direction is forced to right-to-left whatever the device locale.
                    // Start therefore aligns to the right, and the first child of each row, the
                    // label, sits on the right edge.
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                        DiscountsDialogBody()
                    }

                }
            }
        }
    }

    @Composable
    private fun DiscountsDialogBody() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The top bar's title and close icon come from DiscountsDialogComposables, and the
            // close action dismisses the dialog.
            TopBarWithActions(
                title = DiscountsDialogComposables.titleComposable,
                actions = {
                    IconButton(
                        onClick = {
                            dismiss()
                        },
                        content = DiscountsDialogComposables.closeIconComposable
                    )
                }
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
            ) {
                Text(
                    text = stringResource(R.string.discounts_footer_text),
                    color = LocalColors.current.tertiaryText(),
                    style = LocalTypography.current.bodySm
                )
                Spacer(modifier = Modifier.height(12.dp))

                // Draws one row per discount, in list order. An empty list shows no rows, so the
                // footer text and its spacer lead straight to the divider and the total.
                argProvider.discountList.forEach { item ->
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Only the label gets bodyText as its content color. It applies to a Text
                        // that sets no color itself and whose style sets none.
                        CompositionLocalProvider(LocalContentColor provides LocalColors.current.bodyText()) {
                            DiscountItemIcon(item)
                        }
                        // The amount passes through formatDouble and then formatIntGrouped, and
                        // the result fills the single format argument of occasionalYouSaved.
                        Text(
                            text = stringResource(
                                R.string.occasionalYouSaved,
                                item.amount.formatDouble().formatIntGrouped(),
                            ),
                            style = LocalTypography.current.bodyNr
                        )
                    }
                    // This spacer follows every row, the last one included, so the divider always
                    // sits 8 dp below the final item.
                    Spacer(modifier = Modifier.height(8.dp))
                }

                // Thin divider between the items and the total
                Spacer(
                    modifier = Modifier
                        .height(0.8.dp)
                        .fillMaxWidth()
                        .background(LocalColors.current.soft25(), DividerShape(36))
                )
                Spacer(modifier = Modifier.height(8.dp))
                Row (
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ){
                    // Both texts of the total row take primaryText as their content color, unless
                    // their styles set one.
                    CompositionLocalProvider(LocalContentColor provides LocalColors.current.primaryText()) {
                        // Labels the total with the same string resource as the top bar title.
                        Text(
                            text = stringResource(R.string.discounts_dialog_title),
                            style = LocalTypography.current.captionMd,
                        )
                        Text(
                            text = stringResource(
                                R.string.occasionalYouSaved,
                                argProvider.totalDiscount.formatDouble().formatIntGrouped(),
                            ),
                            style = LocalTypography.current.bodyNr,
                        )
                    }

                }
            }
            Spacer(modifier = Modifier.height(24.dp))

            // Full-width button, inset 16 dp at the sides and the bottom. It dismisses the dialog
            // just like the close icon.
            OtgMediumButton(
                onClick = {
                    dismiss()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                content = DiscountsDialogComposables.buttonComposable
            )
        }
    }

    @Composable
    private fun DiscountItemIcon(item: DiscountItem) {
        // The when is an expression that covers all five Type constants, so adding a constant
        // fails to compile until it is mapped here.
        val textRes = when(item.type){
            DiscountItem.Type.OCCASIONAL -> R.string.special_offer
            DiscountItem.Type.COMPLEMENTARY_WORKSPACE -> R.string.complementary_workspace
            DiscountItem.Type.DISCOUNT_PERCENT -> R.string.discountParsa
            DiscountItem.Type.DISCOUNT -> R.string.basePrice
            DiscountItem.Type.COMPLEMENTARY -> R.string.complementary
        }
       // Renders the label as caption-styled text; no image is drawn.
       Text(
            text = stringResource(textRes),
            style = LocalTypography.current.captionMd
        )
    }

}
