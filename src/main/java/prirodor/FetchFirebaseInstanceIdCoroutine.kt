/*
 * Loads the analytics app instance id off the main thread and writes it into the view model's
 * state. The outer invokeSuspend switches to Dispatchers.IO and runs InstanceIdStateUpdater. The
 * updater awaits FirebaseInstanceIdLoader inside a coroutineScope and then copies the id into
 * state.firebaseAppInstanceId. Any failure in the loader is logged and yields null, so the field
 * ends up null and the error does not propagate.
 */
package prirodor

import app.analytics2.fetchAppInstanceId
import app.coroutines.Continuation
import app.coroutines.LambdaImpl
import app.function.Function2
import com.google.android.gms.tasks.Tasks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import timber.log.Timber

class FetchFirebaseInstanceIdCoroutine(
    private val viewModel: BookingPreviewViewModel,
    completion: Continuation<Unit>?
) : LambdaImpl(2, completion), Function2<CoroutineScope, Continuation<Unit?>?, Any?> {
    class InstanceIdStateUpdater(
        private val outerViewModel: BookingPreviewViewModel,
        completion: Continuation<String?>?
    ) : LambdaImpl(2, completion), Function2<CoroutineScope, Continuation<String?>?, Any?> {

        class FirebaseInstanceIdLoader(
            private val viewModelRef: BookingPreviewViewModel,
            completion: Continuation<String?>?
        ) : LambdaImpl(2, completion), Function2<CoroutineScope, Continuation<String?>?, Any?> {
            override suspend fun invokeSuspend(p0: Any?): Any? {
                return try {
                    // A null task is turned into an exception so that it takes the same
                    // log-and-null path as a failed task.
                    val appInstanceTask = fetchAppInstanceId()
                        ?: throw Exception("FirebaseAnalytics is not initialized")
                    // Blocks the calling (IO) thread until the task completes
                    Tasks.await(appInstanceTask)
                } catch (exception: Exception) {
                    Timber.tag("FirebaseAnalytics")
                        .e("Failed to get firebase app instance id. Exception:\n${exception.message}")
                    // Returning null instead of rethrowing lets the updater still run, and it then
                    // sets firebaseAppInstanceId to null.
                    null
                }
            }
        }

        override suspend fun invokeSuspend(p0: Any?): Any? {
            // The id is awaited first and the state value is read afterwards, so other state changes
            // made during the wait are kept by this write.
            outerViewModel.state.also { mutableState ->
                val instanceId = coroutineScope {
                    async {
                        // The loader body is called directly with no continuation, and its result
                        // is cast to String?.
                        FirebaseInstanceIdLoader(outerViewModel, null).invokeSuspend(null) as String?
                    }.await()
                }
                val updated = mutableState.value
                    .copy(
                        firebaseAppInstanceId = instanceId
                    )
                mutableState.value = updated
            }

            return Unit
        }
    }

    override suspend fun invokeSuspend(p0: Any?): Any? {
        // The IO dispatcher is needed because the loader blocks its thread in Tasks.await.
        withContext(Dispatchers.IO) {
            InstanceIdStateUpdater(viewModel, null).invokeSuspend(null)
        }
        return Unit
    }
}
