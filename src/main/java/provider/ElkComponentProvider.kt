package provider

import ir.cyvimex.elk.ElkSyncWorker

/**
 * Written (it stands nowhere): what the event sync worker asks of the application: a component
 * that injects the worker's DAO, HTTP client and [ElkConfigProvider]. The app implements none, so
 * the worker, which nothing enqueues, stops at its check.
 */
interface ElkComponentProvider {
    fun elkComponent(): ElkComponent
}

interface ElkComponent {
    fun inject(worker: ElkSyncWorker)
}

/** Written: the events server's index, its address and the token to send with. */
interface ElkConfigProvider {
    fun indexName(): String

    fun url(): String

    fun accessToken(): String?
}
