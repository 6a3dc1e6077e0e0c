/*
 * The app's backend replacement, for tests and the start command (the real backend can't be had here;
 * this is not part of the app). A small HTTP server on this machine's loopback, on a free port, that
 * speaks what the app's ktor clients expect: base URL http://127.0.0.1:<port>/app/api/, paths v1/..., v2/...,
 * v3/..., GET or POST with an optional JSON body, every answer HTTP 200 with {"d":{...}} or
 * {"e":{"c":code,"m":text,"p":{...}}}. The work behind each path is in BackendState.kt, the VK side in VkData.kt.
 *
 * Use:  val server = BackendServer.start(File("stubs/backend/vk-example.json"))   // or a JSON string, port 0 = free
 *       server.baseUrl  ->  "http://127.0.0.1:<port>/app/api/"
 *       server.received ->  every request received (method, path, query, headers, body), in order;
 *                           server.onRequest = { println(it) } to see them as they come
 *       server.failNext("v1/target/add", """{"e":{"c":"Busy","m":"...","p":{"t":500}}}""")  // one raw answer
 *       server.announce("m", JsonPrimitive("text"))  // the server's own notice ("m" message, "di" dialog) on its next answer
 *       server.load(File("my-vk.json"))  // the VK side from now on from another file (reset() goes back to the first)
 *       server.stop()
 * GET /_backend/requests answers the received requests as JSON. The `Signature` header and `time` are not checked.
 * A server started from a file reads it again when it has changed (checked as each request comes in) and
 * answers from the new data; what it keeps (installations, accounts, targets, ...) stays.
 */
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

class ReceivedRequest(
    val method: String,
    /** Path after /app/api/, e.g. "v1/target/add". */
    val path: String,
    val query: Map<String, String>,
    /** Header names as sent (first value each). */
    val headers: Map<String, String>,
    val body: String,
    val time: Long,
) {
    fun header(name: String): String? = headers.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value
    override fun toString() = "$method $path ${headers.filterKeys { it != "Signature" }} $body"
}

class BackendServer private constructor(private val first: VkData, port: Int, private val firstFile: File? = null) : AutoCloseable {
    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val log = mutableListOf<ReceivedRequest>()
    private val faults = mutableListOf<Pair<String?, String>>()
    private val notices = mutableMapOf<String, JsonElement>()
    private val pool = Executors.newFixedThreadPool(4) { r -> Thread(r, "backend-replacement").apply { isDaemon = true } }

    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port$PREFIX"
    /** The VK data now: from the file, read again when it has changed ([file] null: the data given at the start). */
    @Volatile
    var vk: VkData = first
        private set
    private var file: File? = firstFile
    private var stamp = firstFile?.let { it.lastModified() to it.length() }
    /** What the server keeps; [reset] starts it afresh from the VK data, as a new run of the server would. */
    @Volatile
    var state = BackendState(vk, { baseUrl })
        private set

    fun reset(): Unit = synchronized(this) {
        if (file != firstFile) { file = firstFile; stamp = null; vk = first }
        reload()
        state = BackendState(vk, { baseUrl })
    }

    /** The VK side from now on comes from [file] (read now and again when it changes); "at" times still count from the start. */
    fun load(file: File): Unit = synchronized(this) { this.file = file; stamp = null; reload() }

    /** Reads the file again when it changed since the last read (a file that doesn't parse, e.g. half saved, waits for the next change). */
    private fun reload(): Unit = synchronized(this) {
        val f = file ?: return
        val now = f.lastModified() to f.length()
        if (now == stamp) return
        vk = runCatching { VkData.load(f, first.startTime) }.getOrElse { return }
        stamp = now
        state.let { s -> synchronized(s) { s.vk = vk } }
    }

    /** Called with each request as it arrives (e.g. to print it); runs on the server's thread. */
    @Volatile
    var onRequest: ((ReceivedRequest) -> Unit)? = null

    /** Every request received so far, oldest first. */
    val received: List<ReceivedRequest> get() = synchronized(log) { log.toList() }

    init {
        http.createContext("/") { ex ->
            ex.use {
                try { handle(it) } catch (e: Exception) {
                    runCatching { send(it, """{"e":{"c":"Invalid","m":"${e.javaClass.simpleName}","p":{}}}""") }
                }
            }
        }
        http.executor = pool
        http.start()
    }

    /** The next request whose path contains [pathPart] (any request when null) gets [rawBody] as its answer. */
    fun failNext(pathPart: String?, rawBody: String) = synchronized(faults) { faults.add(pathPart to rawBody); Unit }

    /**
     * A notice the server itself decides to show (envelope key "m": a message, "di": a dialog); it goes
     * along with the next answer, whatever its path, once.
     */
    fun announce(key: String, value: JsonElement) = synchronized(notices) { notices[key] = value; Unit }

    fun stop() {
        http.stop(0)
        pool.shutdownNow()
    }

    override fun close() = stop()

    private fun handle(ex: HttpExchange) {
        val rawPath = ex.requestURI.rawPath
        val path = URLDecoder.decode(rawPath, "UTF-8").let { p -> if (p.startsWith(PREFIX)) p.removePrefix(PREFIX) else p.trimStart('/') }.trimEnd('/')
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val headers = ex.requestHeaders.entries.associate { it.key to it.value.firstOrNull().orEmpty() }
        val req = ReceivedRequest(ex.requestMethod, path, query, headers, body, System.currentTimeMillis())
        if (path == "_backend/requests") return send(ex, Json.encodeToString(JsonObject.serializer(),
            obj("l" to received.map { obj("m" to it.method, "p" to it.path, "q" to it.query, "h" to it.headers, "b" to it.body, "t" to it.time) })))
        synchronized(log) { log.add(req) }
        reload()
        runCatching { onRequest?.invoke(req) }
        // an installation from before the last reset (an app left over from an earlier run) gets no fault meant for this one
        val stale = req.header("ID")?.let { id -> synchronized(state) { id !in state.installations } } == true
        val fault = if (stale) null else synchronized(faults) {
            faults.firstOrNull { it.first == null || path.contains(it.first!!) }?.also { faults.remove(it) }
        }
        if (fault != null) return send(ex, fault.second)
        val state = state
        val answer = synchronized(state) {
            state.tasks.clear()
            state.targetTasks.clear()
            state.historyTasks.clear()
            val a = try {
                obj("d" to route(req))
            } catch (e: ApiError) {
                obj("e" to obj("c" to e.code, "m" to e.message, "p" to (e.params ?: obj())))
            } catch (e: Exception) {
                obj("e" to obj("c" to "Invalid", "m" to (e.message ?: e.toString()), "p" to obj()))
            }
            // what changed on the server side goes along as tasks (balance, balance history, target list, a target, a history)
            val tasks = state.tasks.map { obj("ty" to it) } + state.targetTasks.map { obj("ty" to "u_t", "id" to it) } +
                state.historyTasks.map { (ty, id) -> if (id == null) obj("ty" to ty) else obj("ty" to ty, "id" to id) }
            if (tasks.isEmpty()) a else JsonObject(a + ("t_l" to json(tasks)))
        }.let { a -> synchronized(notices) { JsonObject(a + notices).also { notices.clear() } } }
        send(ex, Json.encodeToString(JsonObject.serializer(), answer))
    }

    private fun send(ex: HttpExchange, text: String) {
        val bytes = text.toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun route(req: ReceivedRequest): JsonObject {
        val body: JsonObject = req.body.trim().let { t ->
            if (t.isEmpty()) obj()
            else try { Json.parseToJsonElement(t) as? JsonObject ?: obj() } catch (e: Exception) { throw ApiError("Validation", "Тело запроса не JSON") }
        }
        val s = state
        val p = req.path
        // application: no ID/Token needed
        when (p) {
            "v1/application/ping" -> return obj() // server selection
            "v1/application/authorization" -> return s.authorizeApplication()
            "v1/application/authorization/refresh" -> return s.refresh(req.header("Refresh-Token") ?: req.query["Refresh-Token"], req.header("ID"))
            "v1/application/initialization/get" -> return s.initialization()
            "v1/application/initialization/advertising/get" -> return s.advertising()
        }
        // the rest needs the installation (ID, Token) and most the signed-in user; unknown paths (the
        // server-selection ping among them) get an empty answer
        val inst by lazy { s.installation(req.header("ID"), req.header("Token")) }
        val acc by lazy { s.account(inst) }
        val seg = p.split('/')
        return when {
            p == "v1/user/authorization/code" -> s.signIn(inst, vk.userByCode(body.str("c")))
            p == "v2/user/authorization" -> s.signInV2(inst, body)
            p == "v1/user/authorization/code/data/get" -> s.codeData().also { inst }
            p == "v1/user/authorization/data/get" -> s.authorizationData().also { inst }
            p == "v2/user/authorization/update/data/get" -> s.updateData(inst)
            p == "v1/user/detailed" -> s.userDetailed(inst)
            p == "v1/notification/token/registration" -> s.registerPushToken(inst, body)
            p == "v1/target/add" -> s.addTarget(acc, body)
            p == "v1/target/delete" -> s.deleteTarget(acc, body)
            p == "v1/target/get" -> s.getTarget(acc, body)
            p.matches(Regex("v\\d/target/list/get")) -> s.targetList(acc, body, brief = false)
            p.matches(Regex("v\\d/target/brief/list/get")) -> s.targetList(acc, body, brief = true)
            p == "v1/target/list/update/get" -> s.targetListUpdate(acc, body)
            seg.size == 5 && seg[1] == "target" && seg[2] == "subscription" && seg[4] in setOf("enable", "disable") ->
                s.setSubscription(acc, seg[3], body, seg[4] == "enable")
            p == "v1/target/setting/list/get" -> s.settingList(acc, body)
            p == "v1/target/setting/disabled/list/set" -> s.settingSet(acc, body)
            seg.size >= 5 && seg[2] == "history" && seg[3] == "list" && BackendState.kindOf(seg[1]) != null ->
                when (seg.drop(4).joinToString("/")) {
                    "get" -> s.history(acc, seg[1], "get", body)
                    "update/get" -> s.history(acc, seg[1], "update", body)
                    "delete" -> s.history(acc, seg[1], "delete", body)
                    else -> obj()
                }
            p == "v1/balance/replenishment/advertising" -> s.adReplenish(acc)
            p == "v1/balance/replenishment/advertising/data/get" -> s.adData(acc)
            p == "v1/vk/user/list/get" -> s.vkUserList(acc, body)
            p == "v1/vk/user/oldlist/get" -> s.vkUserOldList(acc)
            else -> obj()
        }
    }

    companion object {
        const val PREFIX = "/app/api/"

        /** Starts the server on loopback; [vkDataFileOrJson] is a path to the VK file or its JSON text; port 0 = a free one. */
        @JvmStatic
        @JvmOverloads
        fun start(vkDataFileOrJson: String, port: Int = 0): BackendServer = VkData.load(vkDataFileOrJson).let { vk ->
            BackendServer(vk, port, File(vkDataFileOrJson).takeUnless { vkDataFileOrJson.trimStart().startsWith("{") })
        }

        @JvmStatic
        @JvmOverloads
        fun start(vkDataFile: File, port: Int = 0): BackendServer = BackendServer(VkData.load(vkDataFile), port, vkDataFile)

        @JvmStatic
        @JvmOverloads
        fun start(vk: VkData, port: Int = 0): BackendServer = BackendServer(vk, port)
    }
}
