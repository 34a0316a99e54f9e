/*
 * STAND-IN for the app's backend REST API, which can't be had here. A small HTTP server on
 * 127.0.0.1 that serves the paths that the app's Retrofit interfaces declare, with the JSON shapes
 * of the app's models. It keeps in memory what it is sent (Store) and answers from it; a failure is
 * answered with the ErrorModel body ({"Code":..., "Message":...}) that the app parses.
 * Start: ApiStandIn.start() (port 0 = a free port), baseUrl, stop(). See README, "The API stand-in".
 */
package stubs.server

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.Executors

/** A refusal, answered with [status] and an ErrorModel body. */
class ApiError(val status: Int, val code: String?, message: String) : RuntimeException(message)

fun bad(message: String, code: String? = "BadRequest"): Nothing = throw ApiError(400, code, message)
fun notFound(what: String): Nothing = throw ApiError(404, "NotFound", "$what not found")

/** One request as the handlers see it. */
class Call(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val pathParams: Map<String, String>,
    val body: Any?,
    val parts: Map<String, List<String>>,
    val authorization: String?,
    val store: Store,
) {
    @Suppress("UNCHECKED_CAST")
    val json: Map<String, Any?>
        get() = body as? Map<String, Any?> ?: bad("A JSON object body is required")

    fun q(name: String): String? = query[name]?.takeIf { it.isNotEmpty() }
    fun qLong(name: String): Long = q(name)?.toDoubleOrNull()?.toLong() ?: bad("Query parameter $name is required")
    fun qInt(name: String, default: Int): Int = q(name)?.toDoubleOrNull()?.toInt() ?: default
    fun qDay(name: String): LocalDate = parseDay(q(name)) ?: bad("Query parameter $name must be a date")
    fun p(name: String): String = pathParams[name] ?: bad("Path parameter $name is missing")
    fun pLong(name: String): Long = p(name).trim('\'').toDoubleOrNull()?.toLong() ?: bad("Path parameter $name must be a number")

    /** The signed-in user from the Authorization header, or null. */
    fun userOrNull(): J? {
        val token = authorization?.trim()?.substringAfterLast(' ')?.takeIf { it.isNotEmpty() } ?: return null
        val id = store.tokens[token] ?: return null
        return store.users[id]
    }

    /** The signed-in user; without one the answer is 401 Forbidden. */
    fun user(): J = userOrNull() ?: throw ApiError(401, "Forbidden", "Sign in first")
    fun userId(): Long = user().long("id")!!
}

typealias Handler = (Call) -> Any?

class Router {
    private class Route(val method: String, val regex: Regex, val names: List<String>, val handler: Handler)

    private val routes = mutableListOf<Route>()

    fun get(pattern: String, handler: Handler) = add("GET", pattern, handler)
    fun post(pattern: String, handler: Handler) = add("POST", pattern, handler)
    fun put(pattern: String, handler: Handler) = add("PUT", pattern, handler)
    fun delete(pattern: String, handler: Handler) = add("DELETE", pattern, handler)

    /** [pattern] is the path as the Retrofit interface writes it; {name} takes one value. */
    fun add(method: String, pattern: String, handler: Handler) {
        val names = mutableListOf<String>()
        val regex = StringBuilder("^")
        var rest = pattern.trim()
        while (true) {
            val open = rest.indexOf('{')
            if (open < 0) break
            val close = rest.indexOf('}', open)
            regex.append(Regex.escape(rest.substring(0, open))).append("([^/]*?)")
            names += rest.substring(open + 1, close)
            rest = rest.substring(close + 1)
        }
        regex.append(Regex.escape(rest)).append("$")
        routes += Route(method, Regex(regex.toString(), RegexOption.IGNORE_CASE), names, handler)
    }

    fun find(method: String, path: String): Pair<Handler, Map<String, String>>? {
        val clean = path.trimStart('/').trim()
        for (r in routes) {
            if (r.method != method) continue
            val m = r.regex.find(clean) ?: continue
            return r.handler to r.names.zip(m.groupValues.drop(1)).toMap()
        }
        return null
    }

    fun paths(): List<String> = routes.map { "${it.method} ${it.regex.pattern}" }
}

class ApiStandIn private constructor(private val server: HttpServer, val store: Store, val router: Router) {
    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    fun stop() = server.stop(0)

    /** The last one-time code issued for [userName] (the real server sends it by SMS). */
    fun lastCode(userName: String): String? = synchronized(store) { store.otps[userName]?.code }

    /** What the real service's staff does: a room waiting for review goes live. */
    fun approveRoom(roomId: Long) = synchronized(store) { approveRoom(store, roomId) }

    /** What time does on the real service: a paid stay is over, so it may be commented on. */
    fun finishStay(bookingId: Long) = synchronized(store) { finishStay(store, bookingId) }

    private fun handle(ex: HttpExchange) {
        val status: Int
        val out: Any?
        try {
            val uri = ex.requestURI
            val query = parseQuery(uri.rawQuery)
            val raw = ex.requestBody.readBytes()
            val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
            var parts: Map<String, List<String>> = emptyMap()
            val body: Any? = when {
                type.startsWith("multipart/") -> { parts = parseMultipart(raw, type); null }
                raw.isEmpty() -> null
                else -> {
                    val text = String(raw, Charsets.UTF_8).trim()
                    if (text.startsWith("{") || text.startsWith("[")) moshiAny.fromJson(text) else text
                }
            }
            val found = router.find(ex.requestMethod, uri.path)
            if (found == null) {
                status = 404
                out = error("NotFound", "No endpoint ${ex.requestMethod} ${uri.path}")
            } else {
                val call = Call(ex.requestMethod, uri.path, query, found.second, body, parts,
                    ex.requestHeaders.getFirst("Authorization"), store)
                out = synchronized(store) { found.first(call) }
                status = 200
            }
        } catch (e: ApiError) {
            respond(ex, e.status, error(e.code, e.message))
            return
        } catch (e: Exception) {
            respond(ex, 500, error("UnknownError", e.toString()))
            return
        }
        respond(ex, status, out)
    }

    private fun error(code: String?, message: String?) = mapOf("Code" to code, "Message" to message)

    private fun respond(ex: HttpExchange, status: Int, value: Any?) {
        val bytes = moshiAny.toJson(toJsonValue(value ?: emptyMap<String, Any?>())).toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    companion object {
        /** Binds 127.0.0.1 on [port] (0 = a free port), seeds the store and starts serving. */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0, seed: File? = findSeed()): ApiStandIn {
            val store = Store()
            if (seed != null) store.seed(seed)
            val router = Router()
            accountRoutes(router)
            searchRoutes(router)
            bookingRoutes(router)
            hostRoutes(router)
            walletRoutes(router)
            commentChatRoutes(router)
            scoreRoutes(router)
            standInRoutes(router)
            val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val standIn = ApiStandIn(server, store, router)
            server.createContext("/") { standIn.handle(it) }
            server.executor = Executors.newCachedThreadPool { r -> Thread(r, "api-stand-in").apply { isDaemon = true } }
            server.start()
            return standIn
        }

        /** stubs/server/seed.json, looked for from the working folder upward. */
        @JvmStatic
        fun findSeed(): File? {
            System.getProperty("standin.seed")?.let { return File(it) }
            var dir: File? = File(System.getProperty("user.dir")).absoluteFile
            while (dir != null) {
                val f = File(dir, "stubs/server/seed.json")
                if (f.isFile) return f
                dir = dir.parentFile
            }
            return null
        }

        /** Runs the stand-in until the process ends: `[port]` (default 0, a free port). */
        @JvmStatic
        fun main(args: Array<String>) {
            val standIn = start(args.firstOrNull()?.toInt() ?: 0)
            println("API stand-in serving at ${standIn.baseUrl}")
            Thread.currentThread().join()
        }
    }
}

/** The stand-in's own paths (no app interface declares them): the payment gateway's and the staff's steps. */
fun standInRoutes(r: Router) {
    r.get("standin/rooms/{roomId}/approve") { c -> approveRoom(c.store, c.pLong("roomId")); obj("roomStatus" to "Active") }
    r.get("standin/bookings/{bookingId}/finish") { c -> finishStay(c.store, c.pLong("bookingId")); obj("bookingStatus" to "FinishedBooking") }
}

fun approveRoom(store: Store, roomId: Long) {
    val room = store.room(roomId)
    if (room.str("roomStatus") != "WaitingForApproval") bad("The room is not waiting for review")
    room["roomStatus"] = "Active"
}

fun finishStay(store: Store, bookingId: Long) {
    val booking = store.bookings[bookingId] ?: notFound("booking $bookingId")
    if (booking.str("bookingStatus") != "ConfirmBooking") bad("Only a paid booking's stay can finish")
    booking["bookingStatus"] = "FinishedBooking"
    notify(store, booking.long("guestId"), "اقامت شما در ${store.rooms[booking.long("roomId")]?.get("roomName")} پایان یافت؛ نظرتان را بنویسید",
        "/dashboard/guest/requests?room=${booking["roomId"]}&bookingId=${booking["id"]}")
}

// ---- JSON, dates and small helpers shared by the route files ----

typealias J = MutableMap<String, Any?>

val moshiAny = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()

fun obj(vararg pairs: Pair<String, Any?>): J = linkedMapOf(*pairs)

@Suppress("UNCHECKED_CAST")
fun Map<String, Any?>.map(key: String): Map<String, Any?>? = this[key] as? Map<String, Any?>
@Suppress("UNCHECKED_CAST")
fun Map<String, Any?>.list(key: String): List<Any?> = this[key] as? List<Any?> ?: emptyList()
@Suppress("UNCHECKED_CAST")
fun Map<String, Any?>.maps(key: String): List<Map<String, Any?>> = list(key).filterIsInstance<Map<String, Any?>>()
fun Map<String, Any?>.str(key: String): String? = this[key]?.let { if (it is Double && it == Math.floor(it)) it.toLong().toString() else it.toString() }
fun Map<String, Any?>.long(key: String): Long? = when (val v = this[key]) {
    is Number -> v.toLong(); is String -> v.toDoubleOrNull()?.toLong(); else -> null
}
fun Map<String, Any?>.int(key: String): Int? = long(key)?.toInt()
fun Map<String, Any?>.dbl(key: String): Double? = when (val v = this[key]) {
    is Number -> v.toDouble(); is String -> v.toDoubleOrNull(); else -> null
}
fun Map<String, Any?>.bool(key: String): Boolean? = when (val v = this[key]) {
    is Boolean -> v; is String -> v.toBooleanStrictOrNull(); else -> null
}
fun Map<String, Any?>.need(key: String): Any = this[key]?.takeIf { it !is String || it.isNotBlank() } ?: bad("$key is required")
fun Map<String, Any?>.needStr(key: String): String = need(key).let { str(key)!! }
fun Map<String, Any?>.needLong(key: String): Long = long(key) ?: bad("$key is required")

private val dayPattern = Regex("""^\s*'?(\d{4})-(\d{2})-(\d{2})""")

/** The calendar day of a JSON or query date ("2026-12-16", "2026-12-16T00:00:00+03:30"). */
fun parseDay(s: Any?): LocalDate? {
    val m = dayPattern.find(s?.toString() ?: return null) ?: return null
    return LocalDate.of(m.groupValues[1].toInt(), m.groupValues[2].toInt(), m.groupValues[3].toInt())
}

/** A day as the app's Date adapter reads it: midnight in this JVM's zone, RFC 3339. */
fun dayJson(d: LocalDate?): String? = d?.atStartOfDay(ZoneId.systemDefault())?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
fun instantJson(epochMillis: Long?): String? =
    epochMillis?.let { Instant.ofEpochMilli(it).atZone(ZoneId.systemDefault()).withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME) }

/** Whole doubles go out as integers, days as dates; so Int and Long fields read them. */
fun toJsonValue(v: Any?): Any? = when (v) {
    is Map<*, *> -> v.entries.associate { it.key.toString() to toJsonValue(it.value) }
    is Iterable<*> -> v.map { toJsonValue(it) }
    is Double -> if (v == Math.floor(v) && !v.isInfinite() && Math.abs(v) < 1e15) v.toLong() else v
    is Float -> toJsonValue(v.toDouble())
    is LocalDate -> dayJson(v)
    else -> v
}

fun parseQuery(raw: String?): Map<String, String> {
    if (raw.isNullOrEmpty()) return emptyMap()
    val out = linkedMapOf<String, String>()
    for (pair in raw.split('&')) {
        if (pair.isEmpty()) continue
        val i = pair.indexOf('=')
        val k = if (i < 0) pair else pair.substring(0, i)
        val v = if (i < 0) "" else pair.substring(i + 1)
        out[URLDecoder.decode(k.replace("+", "%2B"), "UTF-8")] = URLDecoder.decode(v.replace("+", "%2B"), "UTF-8")
    }
    return out
}

/** Text parts by name (a repeated name keeps each value); file parts count under "files". */
fun parseMultipart(raw: ByteArray, type: String): Map<String, List<String>> {
    val boundary = type.substringAfter("boundary=", "").trim('"').takeIf { it.isNotEmpty() } ?: return emptyMap()
    val text = String(raw, Charsets.ISO_8859_1)
    val out = linkedMapOf<String, MutableList<String>>()
    for (part in text.split("--$boundary")) {
        val sep = part.indexOf("\r\n\r\n")
        if (sep < 0) continue
        val head = part.substring(0, sep)
        val name = Regex("""name="([^"]*)"""").find(head)?.groupValues?.get(1) ?: continue
        val value = part.substring(sep + 4).removeSuffix("\r\n")
        if (head.contains("filename=")) out.getOrPut("files") { mutableListOf() } += value.length.toString()
        else out.getOrPut(name) { mutableListOf() } += String(value.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8)
    }
    return out
}

/** OData paging and filtering over rendered items: $filter (eq/ne/ge/gt/le/lt, and/or), $orderby, $skip, $top. */
fun odata(items: List<Map<String, Any?>>, query: Map<String, String>): List<Map<String, Any?>> {
    var list = items
    query["\$filter"]?.takeIf { it.isNotBlank() }?.let { f -> list = list.filter { odataMatch(it, f) } }
    query["\$orderby"]?.takeIf { it.isNotBlank() }?.let { o ->
        val field = o.trim().substringBefore(' ')
        val desc = o.trim().endsWith(" desc", ignoreCase = true)
        val cmp = Comparator<Map<String, Any?>> { a, b -> compareValues(sortKey(a[field]), sortKey(b[field])) }
        list = list.sortedWith(if (desc) cmp.reversed() else cmp)
    }
    val skip = query["\$skip"]?.toIntOrNull() ?: 0
    val top = query["\$top"]?.toIntOrNull()
    list = list.drop(skip)
    if (top != null) list = list.take(top)
    return list
}

private fun sortKey(v: Any?): Comparable<Any>? {
    @Suppress("UNCHECKED_CAST")
    return when (v) { is Number -> v.toDouble() as Comparable<Any>; null -> null; else -> v.toString() as Comparable<Any> }
}

private val clause = Regex("""^\s*(\w+)\s+(eq|ne|ge|gt|le|lt)\s+(.+?)\s*$""", RegexOption.IGNORE_CASE)

fun odataMatch(item: Map<String, Any?>, filter: String): Boolean {
    val ors = filter.split(Regex("\\s+or\\s+", RegexOption.IGNORE_CASE))
    return ors.any { or ->
        or.split(Regex("\\s+and\\s+", RegexOption.IGNORE_CASE)).all { c ->
            val m = clause.find(c.trim().removePrefix("(").removeSuffix(")")) ?: return@all true
            val (field, op, rawValue) = m.destructured
            if (!item.containsKey(field)) return@all true
            val want = rawValue.trim().trim('\'')
            val have = item[field]
            if (op.lowercase() in setOf("ge", "gt", "le", "lt")) {
                // numbers compare as numbers, anything else (ISO dates) as text
                val order = want.toDoubleOrNull()?.let { w -> (have as? Number)?.toDouble()?.compareTo(w) }
                    ?: (have ?: return@all false).toString().compareTo(want)
                return@all when (op.lowercase()) { "ge" -> order >= 0; "gt" -> order > 0; "le" -> order <= 0; else -> order < 0 }
            }
            val equal = when (have) {
                is Number -> want.toDoubleOrNull() == have.toDouble()
                else -> have?.toString().equals(want, ignoreCase = true)
            }
            if (op.equals("eq", true)) equal else !equal
        }
    }
}

fun odataList(items: List<Map<String, Any?>>, query: Map<String, String>): J {
    val out = obj("value" to odata(items, query))
    if (query["\$count"] == "true") out["@odata.count"] = odata(items, query - "\$skip" - "\$top").size
    return out
}
