package core.app.hosting.alert

import androidx.lifecycle.ViewModelProvider
import ir.cyvimex.hosting.alert.HostingAlertActivity

/** The alert's view model, which the activity made in onPreCreate (kept by its ViewModelStore). */
internal val HostingAlertActivity.alertViewModel: HostingAlertViewModel
    get() = ViewModelProvider(this)[HostingAlertViewModel::class.java]

/** The alert's arguments, from the activity's intent extras. */
internal val HostingAlertActivity.alertArgs: HostingAlertArgs
    get() = HostingAlertArgs.fromBundle(intent.extras ?: android.os.Bundle())
