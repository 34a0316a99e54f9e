/*
 * Shows a full-size Compose dialog that announces a cash gift and its amount. The dialog has a top
 * bar with a close icon and a confirm button, and both of them dismiss it. The amount comes from
 * an Arg parcelable stored under the "ARG" key of the fragment arguments, and it is read lazily
 * when the content is first composed. onCreateView only builds an empty ComposeView, and
 * onViewCreated fills it with themed, right-to-left content, so the arguments must be set before
 * the view is created.
 */
package app.booking.discounts

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ir.cyvimex.app.R
import app.ui.BaseDialogFragment
import app.ui2.TopBarWithActions
import app.theme.Button
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.theme.ThemeLocals
import app.di.formatPrice
import app.di.FormatUtils.localizeDigits
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import app.common.result.UInt as Price
import pricing.PriceParceler
import app.view.ViewLayout as ViewLayoutHelper

class CashGiftDialog : BaseDialogFragment() {
    /**
     * The value is read on first access only. requireArguments throws if no bundle was set, and
     * the cast throws if "ARG" is missing or holds another type.
     */
    private val argLazy: Arg by lazy {
        requireArguments().get("ARG") as Arg
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The ComposeView starts empty and gets its content in onViewCreated. It is given
        // MATCH_PARENT for both width and height through the layout helper.
        return ComposeView(inflater.context).also {
            ViewLayoutHelper.applyLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            ThemeLocals.provideColors {
                // Forces right-to-left layout for the whole dialog, whatever the device locale is.
                CompositionLocalProvider(
                    LocalLayoutDirection provides LayoutDirection.Rtl
                ) {
                    Column(
                        Modifier.fillMaxWidth(), Arrangement.Top, Alignment.Start
                    ) {
                        TopBarWithActions(
                            title = {
                                Text(text = stringResource(R.string.reserveSummaryCashGiftTitle))
                            },
                            actions = {
                                IconButton(onClick = { dismiss() }) {
                                    // This icon only dismisses the dialog and reports no result.
                                    Icon(
                                        painter = painterResource(R.drawable.ic_close),
                                        contentDescription = stringResource(R.string.accessibilitiesCloseButtonActionDescription)
                                    )
                                }
                            }
                        )
                        Column(
                            Modifier.fillMaxWidth().padding(horizontal = 16.dp), Arrangement.Top, Alignment.Start
                        ) {

                            Text(
                                text = stringResource(R.string.reserveSummaryPaymentCongratulations),
                                color = LocalAppColors.current.textSecondary,
                                style = LocalAppTypography.current.captionMd
                            )

                            Spacer(Modifier.height(12.dp))

                            // With SpaceBetween, the label sits at the start edge and the amount
                            // at the end edge. Under the forced RTL direction, that puts the label
                            // on the right and the amount on the left.
                            Row(
                                Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically
                            ) {
                                // Both texts take textPrimary from LocalContentColor here rather
                                // than each setting a color, so only their styles differ.
                                CompositionLocalProvider(
                                    LocalContentColor provides LocalAppColors.current.textPrimary
                                ) {
                                    Text(
                                        text = localizeDigits(stringResource(R.string.reserveSummaryCreditRewardInfo)),
                                        style = LocalAppTypography.current.displayMedium
                                    )

                                    // The raw price value is formatted first, then its digits are
                                    // localized, and the result fills the single placeholder of
                                    // the reward amount string.
                                    Text(
                                        text = stringResource(
                                            R.string.reserveSummaryCheckoutRewardAmount,
                                            localizeDigits(formatPrice(argLazy.cashGiftPrice.value))
                                        ), style = LocalAppTypography.current.bodyMd
                                    )
                                }
                            }
                        }

                        Spacer(Modifier.height(24.dp))

                        // Like the close icon, confirming only dismisses the dialog.
                        Button(
                            onClick = { dismiss() },
                            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                        ) {
                            Text(text = stringResource(R.string.reserveSummaryCashGiftConfirm))
                        }
                    }
                }
            }
        }
    }

    /**
     * PriceParceler is registered for Price, so Parcelize writes and reads cashGiftPrice through
     * it instead of its default handling.
     */
    @Parcelize
    @TypeParceler<Price, PriceParceler>()
    data class Arg(val cashGiftPrice: Price) : Parcelable
}
