package ir.cyvimex.roomdetail.detail

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.common.result.AppOptions
import app.di3.AppComponent
import app.network.UserInfoProvider
import dimens.dp
import navigation2.DeepLinkMapper

// Written (they stand nowhere): what the older room detail's fragment takes from the app's
// component under its own names, and its two view helpers.

fun AppComponent.tracker(): AnalyticsTracker = getConfig()

fun AppComponent.userInfoProvider(): UserInfoProvider = getNavigator()

fun AppComponent.appOptionsProvider(): AppOptions = getAuthStore()

fun AppComponent.outlinkHandler(): DeepLinkMapper = getCoroutineScope()

/** 1 when a user is signed in (the app holds an access token), else 0. */
fun UserInfoProvider.userStatus(): Int = if (hasAccessToken()) 1 else 0

/** Adds [view] at the toolbar's end, after the actions added before it. */
fun Toolbar.addActionView(view: View) {
    addView(view, Toolbar.LayoutParams(view.layoutParams ?: Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT)).apply {
        gravity = android.view.Gravity.END
    })
}

/** The same [dp] padding on all four sides. */
fun RecyclerView.setPaddingDp(dp: Int) {
    setPadding(dp.dp, dp.dp, dp.dp, dp.dp)
}

/** The loaded value, or null while loading, after a failure or before the load. */
fun <T> resource.Resource<T>.dataOrNull(): T? = (this as? resource.Resource.Success<T>)?.data
