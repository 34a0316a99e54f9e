/*
 * Supplies composable lambdas for the rows of a lazy list of city facilities: a titled header, a
 * spacing divider and two icon-only images. Each getter returns a lambda that is built once and
 * kept in its own nested object, so the same instance comes back on every access. The header and
 * the divider use LazyItemScope as their receiver, so they fit into lazy item blocks. The two
 * image lambdas take no receiver.
 */
package talroria

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.booking.ui.TitledTextRow
import icons2.ErrorIcon
import icons2.SnackBarSuccessIcon
import app.ui.components2.TextUtils2
import theme.LocalAppColors

internal object CityFacilityComposables {
    val headerItemContent: @Composable LazyItemScope.() -> Unit
        get() = CityFacilityTitleItem.instance

    object CityFacilityTitleItem {
        /**
         * The header shows the facilities title, then a subtitle made of the hint text and a
         * recommended marker drawn at 15sp in the theme accent colour. A 12dp spacer then
         * separates the header from the next list item.
         */
        val instance: @Composable
                (LazyItemScope.() -> Unit) = {
            TitledTextRow(
                text = TextUtils2.layoutAndResolveString(Modifier, 20, R.string.facilities),
                subText = buildAnnotatedString {
                    append(stringResource(R.string.facilities_hint))
                    // The space stops the plain hint and the styled marker from running together,
                    // because both are appended as bare strings.
                    append(" ")
                    withStyle(
                        SpanStyle(
                            color = LocalAppColors.current.accent,
                            fontSize = 15.sp,
                            fontWeight = X0.F_2.B,
                        )
                    ) {
                        append(stringResource(R.string.recomended));
                    }
                },
            )

            Spacer(modifier = Modifier.height(12.dp))
        }
    }

    val dividerItemContent: @Composable LazyItemScope.() -> Unit
        get() = CityFacilityDividerItem.instance

    object CityFacilityDividerItem {
        /**
         * This item draws nothing and only adds 48dp of vertical gap between list sections.
         */
        val instance: @Composable (LazyItemScope.() -> Unit) = {
            Spacer(modifier = Modifier.height(48.dp))
        }
    }

    val loadingItemContent: @Composable () -> Unit
        get() = LoadingIndicatorContent.instance

    object LoadingIndicatorContent {
        val instance: @Composable (() -> Unit) = {
            Image(
                imageVector = ErrorIcon.getIcon(),
                contentDescription = null,
            )
        }
    }

    val errorItemContent: @Composable () -> Unit
        get() = SecondaryIndicatorContent.instance

    object SecondaryIndicatorContent {
        val instance: @Composable (() -> Unit) = {
            Image(
                imageVector = SnackBarSuccessIcon.getIcon(),
                contentDescription = null,
            )
        }
    }

}
