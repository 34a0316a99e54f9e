/*
 * Drains locally stored events to an Elasticsearch bulk endpoint in batches from a WorkManager
 * coroutine worker. The init block injects the DAO, HTTP client and config. Then doWork reads the
 * event count once and calls sendLogsToElastic in a loop, which reads a batch, builds an NDJSON
 * bulk body and posts it. Only after a successful send does doWork delete that many events. A
 * failed send stops the loop and asks WorkManager to retry, so unsent events stay stored for the
 * next run.
 */
package ir.cyvimex.elk

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import provider.ElkComponentProvider
import provider.ElkConfigProvider
import storage.EventDao
import result.SendError
import result.SendResult

class ElkSyncWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    /**
     * Runs before the later property initializers. The lateinit fields have no initializer, so the
     * values injected here remain. An Application that does not implement ElkComponentProvider
     * makes construction throw.
     */
    init {
        // injects dependencies of this worker
        val elkComponentProvider = context.applicationContext as? ElkComponentProvider
        val elkComponent = elkComponentProvider?.elkComponent()
            ?: throw IllegalArgumentException("Application class must implement ElkComponentProvider")
        elkComponent.inject(this@ElkSyncWorker)
    }

    private val jsonMediaType = "application/json; charset=UTF-8".toMediaType()

    @Inject
    lateinit var dao: EventDao

    @Inject
    lateinit var httpClient: OkHttpClient

    @Inject
    lateinit var configProvider: ElkConfigProvider

    private val batchSize = 50

    @SuppressLint("RestrictedApi")
    override suspend fun doWork(): Result {
        Timber.d("elk worker has started")
        // The count is read once, so events stored during this run wait for a later run. For 120
        // events the batches are 50, 50 and 20.
        var count = dao.count()
        Timber.d("elk syncer started with $count events.")

        while (count > 0) {
            val currentBatchSize = minOf(count, batchSize)
            when (val result = sendLogsToElastic(currentBatchSize)) {
                is SendResult.SendSuccess -> {
                    Unit // ignore
                }

                else -> {
                    Timber.d("sending failed! $result")
                    // Earlier batches were already deleted, so a retry resumes with only the
                    // unsent events.
                    return Result.retry()
                }
            }
            // Runs only after a successful send and uses the same size that sendLogsToElastic
            // passed to getEvents.
            dao.deleteEvents(currentBatchSize)
            count -= currentBatchSize

            Timber.d("deleted events that we send to server are $currentBatchSize ")
        }
        Timber.d("elk worker done.")

        return Result.success()
    }

    suspend fun sendLogsToElastic(count: Int): SendResult<Unit> {
        val records = dao.getEvents(count)
        // Each event becomes an action line plus a source line, joined by newlines. The postfix
        // adds the final newline the bulk API requires.
        val jsonBody = records.joinToString(separator = "\n", postfix = "\n") { event ->
            // bulk action metadata for this event
            val indexAction: JsonObjectBuilder.() -> Unit = {
                put("_index", configProvider.indexName())
                put("_id", event.id)
            }
            val action = buildJsonObject {
                put("index", buildJsonObject(indexAction))
            }

            val rawJson = Json.parseToJsonElement(event.json).jsonObject
            val source = buildJsonObject {
                rawJson.entries.forEach { (key, value) ->
                    put(key, value)
                }
                // ISO-8601 with a colon in the zone offset, e.g. +03:30
                val timestamp = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(event.date)
                // Pattern Z gives an offset such as +0330, and inserting a colon two characters
                // from the end makes +03:30. Because it is put last, it replaces any @timestamp
                // key copied from the stored JSON.
                put("@timestamp", StringBuilder(timestamp).insert(timestamp.length - 2, ":").toString())
            }

            buildString {
                appendLine(action.toString())
                append(source.toString())
            }
        }

        Timber.d("starting to send $count events to server.")

        val authToken = configProvider.accessToken()
        // Checked before any request is made. A null or blank token returns a failure, which makes
        // doWork retry.
        if (authToken.isNullOrBlank()) {
            return SendResult.SendFailure(
                SendError.Message(
                    message = "there is no access token yet"
                )
            )
        }

        val requestBody = jsonBody.toRequestBody(jsonMediaType)

        val request = Request.Builder().apply {
            // The configured URL is joined directly, so it must end with a slash. The token is
            // sent as the whole Authorization value.
            url("${configProvider.url()}_bulk")
            post(requestBody)
            addHeader("Authorization", authToken)
        }.build()

        val response = try {
            httpClient.newCall(request).execute()
        } catch (e: IOException) {
            Timber.d("request failed: $e")
            return SendResult.SendFailure(SendError.Message(message = e.toString()))
        }

        // use closes the response on both branches. A missing error body becomes the text null.
        return response.use { if (response.isSuccessful) {
            Timber.d("$count log(s) has sent to server successfully.")
            SendResult.SendSuccess(Unit)
        } else {
            val responseBody = response.body?.string()
            Timber.d("error to retrieve error body: $responseBody")
            SendResult.SendFailure(
                SendError.Message(
                    message = responseBody.toString()
                )
            )
        } }
    }
}
