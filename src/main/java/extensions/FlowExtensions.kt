package extensions

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/** Written (it stands nowhere): collects this flow in [scope] while its lifecycle is started. */
@Suppress("DEPRECATION")
fun <T> Flow<T>.launchWhenStarted(scope: LifecycleCoroutineScope) = scope.launchWhenStarted { collect() }
