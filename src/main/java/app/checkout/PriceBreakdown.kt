/*
 * Builds the checkout price summary: a heading, one row per night-price entry, then an optional
 * total, discount, tax-included and discount-total row. In each Triple<Int, Amount, Amount>, the
 * Int and the second Amount fill the label's format arguments, and the third Amount is the value
 * shown at the right. Each optional row appears only when its controlling value is non-zero or its
 * flag is exactly true. Every amount passes through FormatUtils: first grouped, then
 * digit-localized. All rows are drawn through addPriceRow.
 */
package app.checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.TextStyle
import app.theme.LocalOtgColors
import app.theme.LocalTypography
import app.common.result.Amount
import app.di.FormatUtils
import ir.cyvimex.app.R

/**
 * discountValue and taxValue each control their own row by being non-zero. The discount Triple has
 * its own Boolean flag, so the discount row and the discount-total row are decided independently.
 */
@Composable
fun addPriceBreakdown(
    nightPriceTotalPriceList: List<Triple<Int, Amount, Amount>>,
    totalPrice: Triple<Int, Amount, Amount>,
    discount: Triple<Boolean?, Int?, Amount?>,
    discountValue: Amount,
    taxValue: Amount
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = stringResource(id = R.string.total_price_breakdown),
            color = LocalOtgColors.current.textPrimary,
            style = LocalTypography.current.buttonMd
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Every entry except the last gets 6 dp of top padding, and every entry is followed by a 6
        // dp Spacer. With three entries, rows 0 and 1 get the padding and row 2 does not.
        nightPriceTotalPriceList.forEachIndexed { index, nightPrice ->
            addPriceRow(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 0.dp)
                    .then(
                        if (index != nightPriceTotalPriceList.lastIndex
                        ) Modifier.padding(top = 6.dp) else Modifier
                    ),
                text = stringResource(
                    R.string.night_price_key,
                    FormatUtils.formatLocalized(nightPrice.first),
                    FormatUtils.localizeDigits(FormatUtils.formatGrouped(nightPrice.second.value.toDouble())),
                ),
                value = nightPrice.third.value,
                color2 = LocalOtgColors.current.textPrimary
            )
            Spacer(modifier = Modifier.height(6.dp))
        }

        // The total row is hidden whenever totalPrice.first is 0, even if its Amount values are
        // non-zero.
        if (totalPrice.first != 0) {
            addPriceRow(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                text = stringResource(
                    R.string.total_price_key,
                    FormatUtils.formatLocalized(totalPrice.first),
                    FormatUtils.localizeDigits(FormatUtils.formatGrouped(totalPrice.second.value.toDouble())),
                ),
                value = totalPrice.third.value,
                color2 = LocalOtgColors.current.textPrimary
            )
            Spacer(modifier = Modifier.height(6.dp))
        }

        // discount.first is a Boolean?, so both null and false hide the row. A null percentage
        // becomes "" in the label, and a null amount shows as 0. The if has no braces, so it
        // covers only this call, and no Spacer follows the discount row.
        if (discount.first == true)
            addPriceRow(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                text = stringResource(
                    R.string.total_discount_key,
                    discount.second?.let { FormatUtils.formatLocalized(it) } ?: ""
                ),
                value = discount.third?.value ?: 0L,
                color2 = LocalOtgColors.current.textPrimary,
            )

        // The tax row uses the tertiary color for both label and value, and it is the only
        // optional row followed by a 12 dp gap.
        if (taxValue.value != 0L)
        {
            addPriceRow(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                text = stringResource(id = R.string.price_included_tax),
                value = taxValue.value,
                color1 = LocalOtgColors.current.textTertiary,
                color2 = LocalOtgColors.current.textTertiary,
            )

            Spacer(modifier = Modifier.height(12.dp))
        }


        // The discount-total row is the only one that overrides firstStyle, using bodySm, and it
        // draws both texts in the accent color.
        if (discountValue.value != 0L)
        {
            addPriceRow(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                text = stringResource(R.string.total_discount_text),
                value = discountValue.value,
                firstStyle = LocalTypography.current.bodySm,
                color1 = LocalOtgColors.current.accent,
                color2 = LocalOtgColors.current.accent,
            )
        }
    }

    // This Spacer sits outside the Column, so it is placed in whatever layout calls
    // addPriceBreakdown, after the whole column.
    Spacer(modifier = Modifier.height(16.dp))
}


/**
 * Lays out the label on the left and the formatted value on the right, pushed apart by
 * SpaceBetween. The default styles and color1 are read from composition locals at each call;
 * color2 has no default and must always be passed.
 */
@Composable
fun addPriceRow(
    modifier: Modifier,
    text: String,
    value: Long,
    firstStyle: TextStyle = LocalTypography.current.bodyXs,
    secondStyle: TextStyle = LocalTypography.current.buttonMd,
    color1: Color = LocalOtgColors.current.textSecondary,
    color2: Color,
    content: (@Composable RowScope.() -> Unit)? = null
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The nested Row groups the label with the optional content, so SpaceBetween treats them
        // as a single left-hand item.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = text,
                color = color1,
                style = firstStyle
            )
            // Optional content shown right after the label
            content?.invoke(this)
        }
        // The Long value is converted to Double for grouping, its digits are localized, and the
        // result fills price_key. For example, 1500000 is grouped, then localized, then wrapped by
        // the resource text.
        Text(
            text = stringResource(
                R.string.price_key,
                FormatUtils.localizeDigits(FormatUtils.formatGrouped(value.toDouble()))
            ),
            color = color2,
            style = secondStyle
        )
    }
}
