/*
 * Holds eight composable lambdas in four title and icon pairs for the top bar, bottom bar, content
 * and footer. Every title shows the same string resource and every icon the same long back arrow,
 * so the pairs differ only by name. As object properties, each lambda is created once and shared
 * by every caller.
 */
package app.di2

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.cyvimex.app.R
import icons2.LongArrowBackIcon

object RateCommentComposables {
    val topBarTitle: @Composable () -> Unit = {
        Text(text = stringResource(R.string.living_review_str_subpage_title_add_edit_title))
    }
    val topBarIcon: @Composable () -> Unit = {
        Icon(
            imageVector = LongArrowBackIcon.getLongArrowBackIcon,
            contentDescription = null
        )
    }
    val bottomBarTitle: @Composable () -> Unit = {
        Text(text = stringResource(R.string.living_review_str_subpage_title_add_edit_title))
    }
    val bottomBarIcon: @Composable () -> Unit = {
        Icon(
            imageVector = LongArrowBackIcon.getLongArrowBackIcon,
            contentDescription = null
        )
    }
    val contentTitle: @Composable () -> Unit = {
        Text(text = stringResource(R.string.living_review_str_subpage_title_add_edit_title))
    }
    val contentIcon: @Composable () -> Unit = {
        Icon(
            imageVector = LongArrowBackIcon.getLongArrowBackIcon,
            contentDescription = null
        )
    }
    val footerTitle: @Composable () -> Unit = {
        Text(text = stringResource(R.string.living_review_str_subpage_title_add_edit_title))
    }
    val footerIcon: @Composable () -> Unit = {
        Icon(
            imageVector = LongArrowBackIcon.getLongArrowBackIcon,
            contentDescription = null
        )
    }
}
