/*
 * Part of the app's backend replacement (for tests and the start command; not shipped in the app).
 * The VK side, which can't be reached here: users, their groups and what each did when, read from the
 * JSON file handed to the server at its start, and read again when it changes (see stubs/backend/vk-example.json).
 *
 * File format (every key but the user's "id", "f_n" and "l_n" is optional):
 * {
 *   "vk_app_id": "51000001",                        VK application id the server names to the app
 *   "prices": {"ac":1,"fr":3,"gr":4,"st":1},         balance charged per subscription period (these when absent:
 *                                                    the app's own prices a day; it names none for stories)
 *   "period_s": 86400,                               length of one paid period, seconds
 *   "token_ttl_s": 3600,                             access tokens older than this answer Unauthorized (none when absent)
 *   "ad": {"id":"...", "views":5, "reward":1, "text":"..."}   rewarded-ad replenishment
 *   "groups": [{"id","s_n","ti","p","i_c"}],
 *   "users": [{"id","s_n","f_n","l_n","s":"m|f|u","p","m_n","nn","st","st_a":{id,ow_id,ar,ti},
 *              "o","o_a":{id,ty,ti,i,gr_id},"l_s":{"p","t"|"at"},"d","i_c","c_a_c",
 *              "code":"login code","friends":["vk id"],"groups":["group id"],
 *              "events":{"ac":[...],"fr":[...],"gr":[...],"st":[...]}}]
 * }
 * Every account starts with balance 0: only the rewarded-ad flow or a test's own BackendState.credit adds to it.
 * An event is {"ty": item type, "c": epoch ms | "at": seconds from the server's start (negative = before,
 * positive = later: the event shows up once that time has come), plus its own keys}: friend events name
 * the friend with "fr" (a VK user id), group events the group with "gr"; any other key of the item
 * (f_n, n_f_n, n_p, o_m, o_a, l_s, au_*, st, n_st, ...) is copied into the history item as given.
 */
package backend

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import java.io.File

/** One thing a VK user did, at [time] (epoch ms); [fields] are the item's own keys. */
class VkEvent(val kind: String, val type: String, val time: Long, val seq: Long, val fields: JsonObject)

class VkGroup(val id: String, val screenName: String?, val title: String, val photo: String?, val isClosed: String)

class VkUser(
    val id: String,
    val screenName: String?,
    val firstName: String,
    val lastName: String,
    val sex: String,
    val photo: String?,
    val raw: JsonObject,
    val code: String?,
    val friends: List<String>,
    val groups: List<String>,
    val events: List<VkEvent>,
) {
    val fullName: String get() = "$firstName $lastName".trim()
    fun str(key: String): String? = (raw[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
    fun int(key: String): Int? = (raw[key] as? JsonPrimitive)?.intOrNull
}

class VkData(
    val users: List<VkUser>,
    val groups: Map<String, VkGroup>,
    val vkAppId: String,
    val prices: Map<String, Long>,
    val periodMs: Long,
    val adId: String,
    val adViews: Int,
    val adReward: Long,
    val adText: String,
    /** Access-token lifetime, ms; null = no expiry. */
    val tokenTtlMs: Long?,
    /** Epoch ms the relative times ("at") count from. */
    val startTime: Long,
) {
    private val byId = users.associateBy { it.id }

    fun user(id: String?): VkUser? = id?.let { byId[it] }

    fun userByCode(code: String?): VkUser? =
        code?.trim()?.takeIf { it.isNotEmpty() }?.let { c -> users.firstOrNull { it.code == c } }

    /** The VK user a link names: vk.ru/id123, vk.com/screen_name, @name, id123, 123 or a bare screen name. */
    fun userByLink(link: String?): VkUser? {
        var s = link?.trim() ?: return null
        s = s.substringBefore('?').substringBefore('#').trimEnd('/')
        s = s.replace(Regex("^[a-zA-Z]+://"), "")
        s = s.replace(Regex("^(m\\.|www\\.)?(vk\\.(com|ru|me)|vkontakte\\.ru)/"), "")
        s = s.removePrefix("@").substringAfterLast('/')
        if (s.isEmpty()) return null
        users.firstOrNull { it.screenName.equals(s, ignoreCase = true) }?.let { return it }
        val digits = Regex("^(id)?(\\d+)$").find(s)?.groupValues?.get(2) ?: return null
        return byId[digits]
    }

    fun search(candidates: List<VkUser>, query: String?): List<VkUser> {
        val q = query?.trim()?.lowercase().orEmpty()
        if (q.isEmpty()) return candidates
        return candidates.filter { u ->
            listOfNotNull(u.firstName, u.lastName, u.fullName, u.screenName, u.id, "${u.lastName} ${u.firstName}")
                .any { it.lowercase().contains(q) }
        }
    }

    companion object {
        val KINDS = listOf("ac", "fr", "gr", "st")

        /** The prices a day the app shows (SubscriptionListHandler: action 1, friend 3, group 4); stories 1. */
        val DEFAULT_PRICES = mapOf("ac" to 1L, "fr" to 3L, "gr" to 4L, "st" to 1L)

        fun load(fileOrJson: String): VkData {
            val text = fileOrJson.trimStart().let { if (it.startsWith("{")) it else File(fileOrJson).readText() }
            return parse(Json.parseToJsonElement(text).jsonObject, System.currentTimeMillis())
        }

        /** [start]: when the server started (a file read again keeps its "at" times counting from there). */
        fun load(file: File, start: Long = System.currentTimeMillis()): VkData = parse(Json.parseToJsonElement(file.readText()).jsonObject, start)

        fun parse(root: JsonObject, now: Long): VkData {
            var seq = 0L
            fun time(o: JsonObject): Long = o.long("c") ?: (now + (o.long("at") ?: 0L) * 1000L)
            val groups = root.arr("groups").map { it.jsonObject }.associate { g ->
                val id = g.str("id") ?: error("group without id")
                id to VkGroup(id, g.str("s_n"), g.str("ti") ?: "club$id", g.str("p"), g.str("i_c") ?: "0")
            }
            val users = root.arr("users").map { it.jsonObject }.map { u ->
                val id = u.str("id") ?: error("user without id")
                val ev = u["events"] as? JsonObject
                val events = KINDS.flatMap { kind ->
                    (ev?.get(kind) as? JsonArray).orEmpty().map { e ->
                        val o = e.jsonObject
                        VkEvent(kind, o.str("ty") ?: error("event of $id without ty"), time(o), ++seq, lastSeenFixed(o, now))
                    }
                }
                // "l_s" (last seen) may give its time relative to the start as well
                val raw = lastSeenFixed(u, now)
                VkUser(
                    id, u.str("s_n"), u.str("f_n") ?: "", u.str("l_n") ?: "", u.str("s") ?: "u", u.str("p"), raw,
                    u.str("code"),
                    u.arr("friends").map { (it as JsonPrimitive).content },
                    u.arr("groups").map { (it as JsonPrimitive).content },
                    events,
                )
            }
            val prices = (root["prices"] as? JsonObject)
            val ad = root["ad"] as? JsonObject
            return VkData(
                users, groups,
                root.str("vk_app_id") ?: "51000001",
                KINDS.associateWith { prices?.long(it) ?: DEFAULT_PRICES.getValue(it) },
                (root.long("period_s") ?: 86400L) * 1000L,
                ad?.str("id") ?: "demo-rewarded-ad",
                (ad?.get("views") as? JsonPrimitive)?.intOrNull ?: 5,
                ad?.long("reward") ?: 1L,
                ad?.str("text") ?: "Баланс пополнен",
                root.long("token_ttl_s")?.let { it * 1000L },
                now,
            )
        }

        private fun lastSeenFixed(o: JsonObject, now: Long): JsonObject {
            val ls = o["l_s"] as? JsonObject ?: return o
            val t = ls.long("t") ?: (now + (ls.long("at") ?: 0L) * 1000L)
            return JsonObject(o + ("l_s" to JsonObject(mapOf("p" to (ls["p"] ?: JsonPrimitive("web")), "t" to JsonPrimitive(t)))))
        }

        private fun JsonObject.arr(k: String): List<JsonElement> = (this[k] as? JsonArray).orEmpty()
    }
}
