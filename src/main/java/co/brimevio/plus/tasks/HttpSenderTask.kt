/*
 * Runs a one-off upstream sync over HTTP as a background work task. perform first injects
 * postOffice and upstreamSender from the core component, then applies the settings and config
 * gate. It then runs the post office preparation and collection steps, and the sync is set to
 * start after they complete. DirectSenderTaskSpec describes how the work is scheduled: only on a
 * connected network, with backoff read from prefs and appended or replaced when work of the same
 * name exists.
 */
package co.brimevio.plus.tasks

import androidx.work.Data
import androidx.work.ListenableWorker
import co.brimevio.plus.internal.ComponentNotAvailableException
import co.brimevio.plus.messaging.PostOffice
import components.ComponentRegistry
import core.CoreComponent
import javax.inject.Inject
import jobs.Task
import jobs.TaskSpec
import kotlin.reflect.KClass
import log.Logger
import operators.SingleDelayWithCompletable
import rx.Single
import scheduling.BackoffPolicy
import scheduling.ExistingWorkPolicy
import scheduling.NetworkType
import settings.upstreamSenderBackoffDelay
import time.Timestamp
import upstream.UpstreamSender
import upstream.UpstreamSyncCallable

/**
 * Task performing a direct http sync of upstream messages, which only runs if there is connectivity
 */
class HttpSenderTask: Task() {
    @Inject lateinit var postOffice: PostOffice
    @Inject lateinit var upstreamSender: UpstreamSender

    override fun perform(inputData: Data): Single<ListenableWorker.Result> {
        // Throws if no core component is registered. The inject call must come before postOffice
        // and upstreamSender are used, since both are lateinit.
        val core = ComponentRegistry.getComponent(CoreComponent::class.java) ?: throw ComponentNotAvailableException("core")
        core.inject(this)

        // 0 disables and 2 enables http sync, any other value leaves it to the config
        val httpSyncAllowed = when (core.settings.getInt("http_sync_allowed", 1)) {
            0 -> false
            2 -> true
            else -> core.config.httpSyncEnabled
        }

        // Returns success rather than failure, so a disabled sync finishes the work without a
        // retry.
        if (!httpSyncAllowed) {
            Logger.info("Http", "Http sync is disabled (configured to). Ignoring direct sync task")
            return Single.just(ListenableWorker.Result.success())
        }

        // Completes before the upstream sync is started, errors are only logged
        val preparation = postOffice.prepareForSync()
            .doOnError { Logger.error("Messaging", it) }
            .onErrorComplete()
            .andThen(postOffice.collectMessagesForSync())
            .doOnError { Logger.error("Messaging", it) }
            .onErrorComplete()

        // The sync result is thrown away: an error becomes false and then, like true, maps to
        // success. This path therefore never asks for a retry.
        return SingleDelayWithCompletable(
            Single.fromCallable(UpstreamSyncCallable(upstreamSender, 0)),
            preparation
        )
            .onErrorReturnItem(false)
            .map { ListenableWorker.Result.success() }
    }

    /**
     * Specification of the direct http sender task.
     */
    object DirectSenderTaskSpec : TaskSpec() {
        /**
         * The unique work name that existingWorkPolicy is applied against.
         */
        override val workName: String = "brimevio_upstream_sender_direct"
        override val workerClass: KClass<out Task> = HttpSenderTask::class
        override val networkType: NetworkType = NetworkType.CONNECTED
        /**
         * A getter, so prefs are read again each time the value is requested.
         */
        override val backoffDelay: Timestamp
            get() = upstreamSenderBackoffDelay(prefs)
        /**
         * Falls back to EXPONENTIAL when prefs hold no value.
         */
        override val backoffPolicy: BackoffPolicy
            get() = prefs.get("upstream_sender_backoff_policy", BackoffPolicy.EXPONENTIAL)
        override val existingWorkPolicy: ExistingWorkPolicy
            get() = ExistingWorkPolicy.APPEND_OR_REPLACE
    }
}
