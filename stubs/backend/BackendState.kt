/*
 * Part of the app's backend replacement (for tests and the start command; not shipped in the app).
 * What the server keeps while it runs and the work behind every endpoint: installations and their tokens,
 * signed-in users, targets, subscriptions and their charges, per-target settings, histories built from
 * the VK file (see VkData.kt), their deletes, balance and rewarded-ad replenishment.
 * Every answer is the object that goes into the envelope's "d"; a failure throws [ApiError].
 */
package backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull
import java.util.UUID

/** An answer `{"e":{"c":code,"m":message,"p":params}}`; codes are the ones ApiRequestHandler knows. */
class ApiError(val code: String, message: String, val params: JsonObject? = null) : Exception(message)

/** Builds a JSON object; values may be String, Number, Boolean, null, JsonElement, List or Map. */
fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject(pairs.associate { it.first to json(it.second) })

fun json(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Map<*, *> -> JsonObject(v.entries.associate { it.key.toString() to json(it.value) })
    is Iterable<*> -> JsonArray(v.map { json(it) })
    else -> JsonPrimitive(v.toString())
}

fun JsonObject.str(k: String): String? = (this[k] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content
fun JsonObject.long(k: String): Long? = (this[k] as? JsonPrimitive)?.let { it.longOrNull ?: it.content.toLongOrNull() }
fun JsonObject.int(k: String): Int? = (this[k] as? JsonPrimitive)?.intOrNull

/** A list of strings or numbers (or objects, by [key]; or one comma-separated string); null when absent or null. */
fun JsonObject.strList(k: String, key: String = "t_id"): List<String>? = when (val v = this[k]) {
    is JsonArray -> v.mapNotNull { e ->
        when (e) {
            is JsonPrimitive -> e.takeIf { it !is JsonNull }?.content
            is JsonObject -> e.str(key)
            else -> null
        }
    }
    is JsonPrimitive -> if (v is JsonNull) null else v.content.split(',').map { it.trim() }.filter { it.isNotEmpty() }
    else -> null
}

class Installation(val id: String, var accessToken: String, var refreshToken: String, var issued: Long) {
    var accountId: String? = null
    var pushToken: String? = null
    var pushType: String? = null
    /** How the user signed in: "code" or "vk_id". */
    var signedInBy: String? = null
}

class Subscription {
    var enabled = false
    var expired: Int? = null
    var paidUntil = 0L
    val notificationDisabled = linkedSetOf<String>()
    val historyDisabled = linkedSetOf<String>()
}

class Target(val id: String, val num: Long, var vk: VkUser, val created: Long) {
    var updated = created
    val subs = VkData.KINDS.associateWith { Subscription() }
    /** History items the server itself made for this target (subscription enabled/disabled/expired). */
    val ownItems = mutableListOf<Pair<String, JsonObject>>()
    var ownSeq = 0L
}

class Account(val id: String, var vk: VkUser) {
    /** Every account starts at 0; a rewarded ad's reward or a test's own [BackendState.credit] adds to it. */
    var balance = 0L
    val targets = LinkedHashMap<String, Target>()
    /** VK ids of targets the user deleted, newest last ("old list"). */
    val oldTargets = mutableListOf<String>()
    val balanceItems = mutableListOf<JsonObject>()
    /** History deletes: kind -> (target id, or "" for all) -> items created up to that time are gone. */
    val deletedBefore = HashMap<String, HashMap<String, Long>>()
    var adDay = -1L
    var adViewsUsed = 0
    /** Ids of targets whose VK page changed since the account's last call. */
    val changedTargets = linkedSetOf<String>()
}

class BackendState(vk: VkData, val baseUrl: () -> String, val clock: () -> Long = System::currentTimeMillis) {
    /** The VK side; new data (the VK file changed) also gives every account and target its VK user as it is now, by id. */
    var vk: VkData = vk
        set(v) {
            field = v
            for (a in accounts.values) {
                a.vk = v.user(a.vk.id) ?: a.vk
                for (t in a.targets.values) {
                    val u = v.user(t.vk.id) ?: t.vk
                    // the target's VK page changed: so did the target, and the account's next answer says so
                    if (u.raw != t.vk.raw) { t.updated = clock(); a.changedTargets += t.id }
                    t.vk = u
                }
            }
        }
    val installations = LinkedHashMap<String, Installation>()
    val accounts = LinkedHashMap<String, Account>()
    private var targetSeq = 0L
    private var balanceSeq = 0L
    /** Task types for the answer's `t_l` list (the app's TaskDispatcher): filled during one call, then taken. */
    val tasks = linkedSetOf<String>()
    /** Ids of targets for the same list's "u_t" (target changed) tasks: filled during one call, then taken. */
    val targetTasks = linkedSetOf<String>()
    /** A history's update tasks for the same list ("u_{kind}_h_l" with the target's id, "u_a_{kind}_h_l" for all): filled during one call, then taken. */
    val historyTasks = linkedSetOf<Pair<String, String?>>()

    // ---- installations and sessions -------------------------------------------------------------

    /** Application authorization: a new installation with fresh tokens. */
    fun authorizeApplication(): JsonObject {
        val inst = Installation(UUID.randomUUID().toString(), token(), token(), clock())
        installations[inst.id] = inst
        return authorizationAnswer(inst)
    }

    fun refresh(refreshToken: String?, appId: String?): JsonObject {
        val inst = installations.values.firstOrNull { it.refreshToken == refreshToken && (appId == null || it.id == appId) }
            ?: throw ApiError("Unauthorized", "Сессия устарела")
        inst.accessToken = token()
        inst.refreshToken = token()
        inst.issued = clock()
        return authorizationAnswer(inst)
    }

    private fun authorizationAnswer(i: Installation) =
        obj("a" to obj("id" to i.id, "u_id" to i.accountId), "a_t" to obj("t" to i.accessToken), "r_t" to obj("t" to i.refreshToken))

    private fun token() = UUID.randomUUID().toString().replace("-", "")

    /** The installation named by the `ID` and `Token` headers. */
    fun installation(id: String?, token: String?): Installation {
        val inst = installations[id ?: ""]
        if (inst == null || inst.accessToken != token) throw ApiError("Unauthorized", "Требуется авторизация приложения")
        val ttl = vk.tokenTtlMs
        if (ttl != null && clock() - inst.issued > ttl) throw ApiError("Unauthorized", "Срок действия токена истёк")
        return inst
    }

    fun account(inst: Installation): Account {
        val acc = inst.accountId?.let { accounts[it] } ?: throw ApiError("VkAuthorizationRequired", "Войдите через ВКонтакте")
        renew(acc)
        targetTasks += acc.changedTargets
        acc.changedTargets.clear()
        return acc
    }

    fun signIn(inst: Installation, user: VkUser?, by: String = "code"): JsonObject {
        user ?: throw ApiError("Validation", "Неверный код")
        inst.signedInBy = by
        val id = user.id // the app's user id is the VK id
        accounts.getOrPut(id) { Account(id, user) }
        inst.accountId = id
        return vkUser(user)
    }

    fun signInV2(inst: Installation, body: JsonObject): JsonObject {
        val appId = body.str("vk_a_id")
        if (appId != null && appId != vk.vkAppId) throw ApiError("LorroTo", "Другое приложение ВКонтакте", obj("vk_a_id" to vk.vkAppId))
        return signIn(inst, vk.userByCode(body.str("c")), "vk_id")
    }

    fun codeData() = obj("t" to "Введите код входа, выданный для вашей страницы ВКонтакте.")

    fun server() = obj(
        "vk_a_id" to vk.vkAppId, "ti" to "ВКонтакте", "de_sc" to "vk${vk.vkAppId}", "and_pa" to "com.vkontakte.android",
        "ios_ap_bu_id" to "com.vk.vkclient", "ios_ap_id" to null, "a_a_a_a" to 0,
    )

    fun authorizationData() = obj("t" to "Войдите через ВКонтакте", "s_l" to listOf(server()), "au_vk_a_id" to vk.vkAppId, "pr_vk_a_id" to vk.vkAppId)

    /** An offer to renew the sign-in through VK ID, for a user who signed in with a code; else null. */
    fun updateData(inst: Installation) =
        obj("d" to if (inst.signedInBy == "code") obj("t" to "Войдите через VK ID", "s" to server()) else null)

    /** The banner ad unit the server names at initialization and in the advertising answer; none by default. */
    @Volatile
    var bannerId: String? = null

    fun initialization() = obj("c" to obj("u_l" to listOf(baseUrl()), "a_r_d" to 3000), "ad" to advertising())

    fun advertising() = obj("b_id" to bannerId)

    fun userDetailed(inst: Installation): JsonObject {
        val acc = inst.accountId?.let { accounts[it] }?.also { renew(it) }
            ?: return obj("id" to "", "vk_id" to null, "s_n" to null, "f_n" to "", "l_n" to "", "s" to "u", "p" to null,
                "a" to 0, "b" to 0, "a_h_e" to null, "b_h_l_id" to null)
        val u = acc.vk
        return obj("id" to acc.id, "vk_id" to u.id, "s_n" to u.screenName, "f_n" to u.firstName, "l_n" to u.lastName,
            "s" to u.sex, "p" to u.photo, "a" to 1, "b" to acc.balance, "a_h_e" to null,
            "b_h_l_id" to balanceVisible(acc).firstOrNull()?.str("id"))
    }

    fun registerPushToken(inst: Installation, body: JsonObject): JsonObject {
        inst.pushType = body.str("ty")
        inst.pushToken = body.str("t") ?: throw ApiError("Validation", "Нет токена")
        return obj()
    }

    // ---- targets ----------------------------------------------------------------------------------

    private fun target(acc: Account, id: String?): Target =
        acc.targets[id ?: ""] ?: throw ApiError("NotExists", "Цель не найдена")

    fun addTarget(acc: Account, body: JsonObject): JsonObject {
        val user = vk.userByLink(body.str("l")) ?: throw ApiError("NotExists", "Пользователь ВКонтакте не найден")
        val now = clock()
        val existing = acc.targets.values.firstOrNull { it.vk.id == user.id }
        val wanted = VkData.KINDS.filter { (body.int("${it}_e") ?: 0) > 0 && existing?.subs?.get(it)?.enabled != true }
        val cost = wanted.sumOf { vk.prices.getValue(it) }
        if (cost > acc.balance) throw ApiError("GarvaToRequired", "Недостаточно средств на балансе")
        val t = existing ?: Target((++targetSeq).toString(), targetSeq, user, now).also {
            acc.targets[it.id] = it
            acc.oldTargets.remove(user.id)
        }
        wanted.forEach { enable(acc, t, it, now) }
        tasks += "u_t_l"
        return target(t)
    }

    fun deleteTarget(acc: Account, body: JsonObject): JsonObject {
        val t = target(acc, body.str("t_id"))
        acc.targets.remove(t.id)
        acc.oldTargets.remove(t.vk.id)
        acc.oldTargets.add(t.vk.id)
        tasks += "u_t_l"
        return obj("t_id" to t.id, "id" to t.id)
    }

    fun getTarget(acc: Account, body: JsonObject) = target(target(acc, body.str("t_id")))

    /** Targets newest first, after the cursor (l_i_id, l_i_c), less e_id_l, at most c; q filters by name. */
    fun targetList(acc: Account, body: JsonObject, brief: Boolean): JsonObject {
        val except = body.strList("e_id_l").orEmpty().toSet()
        val cursor = body.long("l_i_c")?.let { it to (body.str("l_i_id")?.toLongOrNull() ?: Long.MAX_VALUE) }
        val q = body.str("q")
        val list = acc.targets.values
            .filter { it.id !in except && (q.isNullOrBlank() || vk.search(listOf(it.vk), q).isNotEmpty()) }
            .sortedWith(compareByDescending<Target> { it.created }.thenByDescending { it.num })
            .filter { cursor == null || it.created < cursor.first || (it.created == cursor.first && it.num < cursor.second) }
            .take(body.int("c") ?: Int.MAX_VALUE)
        return obj("l" to list.map { if (brief) brief(it) else target(it) })
    }

    /** Targets named in t_id_u_l (ids, or {t_id,u}: then only when changed after u). */
    fun targetListUpdate(acc: Account, body: JsonObject): JsonObject {
        val given = (body["t_id_u_l"] as? JsonArray).orEmpty()
        val list = given.mapNotNull { e ->
            when (e) {
                is JsonObject -> acc.targets[e.str("t_id") ?: ""]?.takeIf { t -> (e.long("u") ?: Long.MIN_VALUE) < t.updated }
                is JsonPrimitive -> acc.targets[e.content]
                else -> null
            }
        }
        return obj("l" to list.map { target(it) })
    }

    fun setSubscription(acc: Account, kindSegment: String, body: JsonObject, enable: Boolean): JsonObject {
        val kind = kindOf(kindSegment)?.takeIf { it in VkData.KINDS } ?: throw ApiError("Validation", "Неизвестная подписка")
        val t = target(acc, body.str("t_id"))
        val sub = t.subs.getValue(kind)
        val now = clock()
        if (enable && !sub.enabled) {
            if (vk.prices.getValue(kind) > acc.balance) throw ApiError("GarvaToRequired", "Недостаточно средств на балансе")
            enable(acc, t, kind, now)
        } else if (!enable && sub.enabled) {
            sub.enabled = false
            t.updated = now
            ownItem(t, kind, "d_s", now)
        }
        return target(t)
    }

    private fun enable(acc: Account, t: Target, kind: String, now: Long) {
        val sub = t.subs.getValue(kind)
        charge(acc, t, kind, now)
        sub.enabled = true
        sub.expired = 0
        sub.paidUntil = now + vk.periodMs
        t.updated = now
        ownItem(t, kind, "e_s", now)
    }

    private fun charge(acc: Account, t: Target, kind: String, at: Long) {
        val price = vk.prices.getValue(kind)
        acc.balance -= price
        balanceItem(acc, obj("ty" to "${kind}_s_w_o", "fu_n" to t.vk.fullName, "p" to t.vk.photo, "b_c" to price, "c" to at))
    }

    /** Paid periods that ran out: charge the next one, or stop the subscription when the balance is empty. */
    private fun renew(acc: Account) {
        val now = clock()
        for (t in acc.targets.values) for ((kind, sub) in t.subs) {
            while (sub.enabled && sub.paidUntil <= now) {
                if (vk.prices.getValue(kind) <= acc.balance) {
                    charge(acc, t, kind, sub.paidUntil)
                    sub.paidUntil += vk.periodMs
                } else {
                    sub.enabled = false
                    sub.expired = 1
                    t.updated = now
                    ownItem(t, kind, "ex_s", sub.paidUntil)
                }
            }
        }
    }

    private fun ownItem(t: Target, kind: String, ty: String, at: Long) {
        tasks += "u_t_l"
        historyTasks += "u_${kind}_h_l" to t.id
        val id = t.num * 1_000_000L + 500_000L + (++t.ownSeq)
        t.ownItems.add(kind to (obj("ty" to ty, "id" to id.toString()) + targetFields(t) + obj("c" to at)).let(::JsonObject))
    }

    // ---- target settings ----------------------------------------------------------------------------

    fun settingList(acc: Account, body: JsonObject): JsonObject {
        val t = target(acc, body.str("t_id"))
        val history = isHistory(body.str("ty"))
        // Only the subscriptions the target has on list their settings.
        return obj("l" to VkData.KINDS.filter { t.subs.getValue(it).enabled }.flatMap { kind ->
            val sub = t.subs.getValue(kind)
            val disabled = if (history) sub.historyDisabled else sub.notificationDisabled
            SETTING_CODES.getValue(kind).map { code -> obj("id" to code, "s" to kind, "e" to if (code in disabled) 0 else 1) }
        })
    }

    fun settingSet(acc: Account, body: JsonObject): JsonObject {
        val t = target(acc, body.str("t_id"))
        val history = isHistory(body.str("ty"))
        for (kind in VkData.KINDS) {
            val list = body.strList("${kind}_d_id_l") ?: continue
            val set = t.subs.getValue(kind).let { if (history) it.historyDisabled else it.notificationDisabled }
            set.clear()
            set.addAll(list.filter { it in SETTING_CODES.getValue(kind) })
        }
        t.updated = clock()
        tasks += "u_t_l"
        return obj()
    }

    private fun isHistory(ty: String?) = ty == "h" || ty == "history"

    // ---- histories ------------------------------------------------------------------------------

    /** v3/{kind}/history/list/get, v1/{kind}/history/list/update/get, v1/{kind}/history/list/delete. */
    fun history(acc: Account, kindSegment: String, op: String, body: JsonObject): JsonObject {
        val kind = kindOf(kindSegment) ?: throw ApiError("Validation", "Неизвестная история")
        if (op == "delete") {
            val targetId = body.str("t_id") ?: body.str("targetId") ?: ""
            acc.deletedBefore.getOrPut(kind) { HashMap() }[targetId] = clock()
            if (kind != "b") historyTasks += if (targetId.isEmpty()) "u_a_${kind}_h_l" to null else "u_${kind}_h_l" to targetId
            if (kind == "b") acc.balanceItems.clear()
            return obj()
        }
        val targetIds = body.strList("t_id_l")?.toSet()
        val items = if (kind == "b") balanceVisible(acc)
        else acc.targets.values.filter { targetIds == null || it.id in targetIds }.flatMap { historyVisible(acc, it, kind) }
            .sortedWith(NEWEST_FIRST)
        return page(items, body, op == "update")
    }

    private fun page(items: List<JsonObject>, body: JsonObject, update: Boolean): JsonObject {
        val except = body.strList("e_id_l").orEmpty().toSet()
        fun key(o: JsonObject) = (o.long("c") ?: 0L) to (o.long("id") ?: 0L)
        // a cursor is (created, id); an id alone is looked up among the items
        fun cursor(c: String, id: String, idDefault: Long) = body.long(c)?.let { it to (body.long(id) ?: idDefault) }
            ?: body.str(id)?.let { i -> items.firstOrNull { it.str("id") == i } }?.let(::key)
        val cmp = compareBy<Pair<Long, Long>>({ it.first }, { it.second })
        val out = if (update) {
            val first = cursor("f_i_c", "f_i_id", Long.MIN_VALUE)
            items.filter { it.str("id") !in except && (first == null || cmp.compare(key(it), first) > 0) }
        } else {
            val last = cursor("l_i_c", "l_i_id", Long.MAX_VALUE)
            items.filter { it.str("id") !in except && (last == null || cmp.compare(key(it), last) < 0) }
                .take(body.int("c") ?: Int.MAX_VALUE)
        }
        return obj("l" to out, "t_c" to items.size)
    }

    private fun deletedBefore(acc: Account, kind: String, targetId: String): Long {
        val m = acc.deletedBefore[kind] ?: return Long.MIN_VALUE
        return maxOf(m[""] ?: Long.MIN_VALUE, m[targetId] ?: Long.MIN_VALUE)
    }

    /** A target's history of one kind: the VK user's events that have happened, for an enabled
     *  subscription and an enabled event type, plus the server's own items, less what was deleted. */
    fun historyVisible(acc: Account, t: Target, kind: String): List<JsonObject> {
        val now = clock()
        val gone = deletedBefore(acc, kind, t.id)
        val sub = t.subs[kind] ?: return emptyList()
        val events = if (!sub.enabled) emptyList() else t.vk.events
            .filter { it.kind == kind && it.time <= now && it.time > gone && settingCode(kind, it.type) !in sub.historyDisabled }
            .map { item(t, it) }
        val own = t.ownItems.filter { it.first == kind && (it.second.long("c") ?: 0L) > gone }.map { it.second }
        return (events + own).sortedWith(NEWEST_FIRST)
    }

    private fun balanceVisible(acc: Account): List<JsonObject> {
        val gone = deletedBefore(acc, "b", "")
        return acc.balanceItems.filter { (it.long("c") ?: 0L) > gone }.sortedWith(NEWEST_FIRST)
    }

    private fun balanceItem(acc: Account, o: JsonObject) {
        tasks += listOf("u_b", "u_b_h_l")
        acc.balanceItems.add(JsonObject(obj("id" to (++balanceSeq).toString()) + o))
    }

    private fun targetFields(t: Target) = obj(
        "t_id" to t.id, "t_vk_id" to t.vk.id, "t_fu_n" to t.vk.fullName, "t_s" to t.vk.sex, "t_p" to t.vk.photo,
    )

    /** One VK event as the app's history item: `ty`, the target's keys, the item's own keys, `c`. */
    private fun item(t: Target, e: VkEvent): JsonObject {
        val f = e.fields
        val m = LinkedHashMap<String, JsonElement>()
        m["ty"] = JsonPrimitive(e.type)
        m["id"] = JsonPrimitive((t.num * 1_000_000L + e.seq).toString())
        if (e.type !in ACCOUNT_TYPES) m.putAll(targetFields(t))
        when (e.kind) {
            "fr" -> if (e.type in FRIEND_SETTING) {
                val fr = vk.user(f.str("fr") ?: f.str("fr_vk_id"))
                m["fr_vk_id"] = json(fr?.id ?: f.str("fr_vk_id") ?: f.str("fr") ?: "")
                m["fr_fu_n"] = json(fr?.fullName ?: f.str("fr_fu_n") ?: "")
                m["fr_s"] = json(fr?.sex ?: f.str("fr_s") ?: "u")
                m["fr_p"] = json(fr?.photo ?: f.str("fr_p"))
            }
            "gr" -> if (e.type in GROUP_SETTING) {
                val g = vk.groups[f.str("gr") ?: f.str("gr_vk_id") ?: ""]
                m["gr_vk_id"] = json(g?.id ?: f.str("gr") ?: f.str("gr_vk_id") ?: "")
                m["gr_s_n"] = json(g?.screenName ?: f.str("gr_s_n"))
                m["gr_ti"] = json(g?.title ?: f.str("gr_ti") ?: "")
                m["gr_p"] = json(g?.photo ?: f.str("gr_p"))
                // VK's is_closed 0/1/2 as the app's codes o (open), c (closed), p (private)
                if (e.type != "a_p" && e.type != "r_p") m["gr_i_c"] = json((g?.isClosed ?: f.str("gr_i_c") ?: "0").let { when (it) { "0" -> "o"; "1" -> "c"; "2" -> "p"; else -> it } })
            }
            "ac" -> for (k in ACTION_KEYS[e.type].orEmpty()) {
                m[k] = f[k] ?: when (k) {
                    "o_m" -> JsonPrimitive(0)
                    "l_s" -> obj("p" to "web", "t" to e.time)
                    "o_a", "n_p" -> JsonNull
                    "n_s" -> JsonPrimitive(t.vk.sex)
                    else -> JsonPrimitive("")
                }
            }
        }
        m["c"] = JsonPrimitive(e.time)
        return JsonObject(m)
    }

    // ---- model rendering --------------------------------------------------------------------------

    private fun vkUser(u: VkUser) = obj("id" to u.id, "s_n" to u.screenName, "f_n" to u.firstName, "l_n" to u.lastName, "s" to u.sex, "p" to u.photo)

    private fun brief(t: Target) = obj("id" to t.id, "vk_id" to t.vk.id, "s_n" to t.vk.screenName, "f_n" to t.vk.firstName,
        "l_n" to t.vk.lastName, "p" to t.vk.photo, "c" to t.created)

    fun target(t: Target): JsonObject {
        val u = t.vk
        val now = clock()
        val stories = u.events.filter { it.kind == "st" && it.time <= now }
        fun state(kind: String): JsonObject {
            val s = t.subs.getValue(kind)
            return obj("n_d" to s.notificationDisabled.toList(), "h_d" to s.historyDisabled.toList(),
                "s_av_c" to SETTING_CODES.getValue(kind).size, "p" to 0, "e" to if (s.enabled) 1 else 0,
                "ex" to s.expired, "vk_ac_uav_n" to null)
        }
        return obj(
            "id" to t.id, "vk_id" to u.id, "s_n" to u.screenName, "f_n" to u.firstName, "l_n" to u.lastName,
            "m_n" to u.str("m_n"), "nn" to u.str("nn"), "s" to u.sex, "p" to u.photo, "st" to u.str("st"),
            "st_a" to u.raw["st_a"], "o" to u.str("o"), "o_a" to u.raw["o_a"], "l_s" to u.raw["l_s"], "d" to u.str("d"),
            "i_c" to u.int("i_c"), "c_a_c" to u.int("c_a_c"),
            "ac_s" to state("ac"), "frs_c" to u.friends.size, "fr_s" to state("fr"),
            "grs_c" to u.groups.size, "gr_s" to state("gr"), "sts_c" to stories.size,
            "l_s_t" to stories.maxOfOrNull { it.time }, "st_s" to state("st"), "u" to t.updated, "c" to t.created,
        )
    }

    // ---- VK users, balance ----------------------------------------------------------------------

    /** ty "f": the signed-in user's friends, "u": every VK user; q filters; p is the page (from 0) of c. */
    fun vkUserList(acc: Account, body: JsonObject): JsonObject {
        val pool = if (body.str("ty") == "f") acc.vk.friends.mapNotNull { vk.user(it) } else vk.users.filter { it.id != acc.vk.id }
        val found = vk.search(pool, body.str("q"))
        val count = (body.int("c") ?: 20).coerceAtLeast(1)
        val page = (body.int("p") ?: 0).coerceAtLeast(0)
        return obj("l" to found.drop(page * count).take(count).map { vkUser(it) }, "t_c" to found.size)
    }

    /** Users the signed-in user tracked before and deleted, newest first. */
    fun vkUserOldList(acc: Account): JsonObject {
        val list = acc.oldTargets.asReversed().mapNotNull { vk.user(it) }
        return obj("l" to list.map { vkUser(it) }, "t_c" to list.size)
    }

    /** A test's own payment: [userId]'s account (made as at its first sign-in when it has none) gains [amount]. */
    fun credit(userId: String, amount: Long): Account {
        val user = vk.user(userId) ?: error("no VK user $userId")
        return accounts.getOrPut(userId) { Account(userId, user) }.also { it.balance += amount }
    }

    private fun adViewsLeft(acc: Account): Int {
        val day = clock() / 86_400_000L
        if (acc.adDay != day) { acc.adDay = day; acc.adViewsUsed = 0 }
        return vk.adViews - acc.adViewsUsed
    }

    fun adData(acc: Account) = obj("ad_id" to vk.adId, "v_c" to adViewsLeft(acc), "c_t" to vk.adText)

    /** A rewarded ad was watched: the balance grows by the reward, up to the day's view limit. */
    fun adReplenish(acc: Account): JsonObject {
        if (adViewsLeft(acc) <= 0) throw ApiError("Limit", "Просмотры на сегодня закончились")
        acc.adViewsUsed++
        acc.balance += vk.adReward
        balanceItem(acc, obj("ty" to "r_a", "b_c" to vk.adReward, "c" to clock()))
        return obj("b" to acc.balance, "b_c" to vk.adReward, "v_c" to adViewsLeft(acc), "c_t" to vk.adText)
    }

    companion object {
        val SETTING_CODES = mapOf(
            "ac" to "o o_s o_i of of_s p st s_n f_n l_n m_n nn s d_b a_b d_d a_d st_a st_a_s c op c_a_c c_n_a_c".split(" "),
            "fr" to "fr_a fr_r fr_a_h fr_h fr_s".split(" "),
            "gr" to "gr_a pa_a ev_a gr_r pa_r ev_r".split(" "),
            "st" to "st_a st_r st_e".split(" "),
        )

        /** The own keys of each action item type (Appendix A; the app's serializers). */
        val ACTION_KEYS = mapOf(
            "o" to listOf("o_m", "o_a", "l_s"), "o_s" to listOf("o_m", "o_a", "l_s"), "of" to listOf("o_m", "o_a", "l_s"),
            "o_i" to listOf("l_s"), "of_s" to listOf("l_s"), "p" to listOf("n_p"), "s" to listOf("n_s"),
            "f_n" to listOf("f_n", "n_f_n"), "l_n" to listOf("l_n", "n_l_n"),
            "m_n_c" to listOf("m_n", "n_m_n"), "m_n_r" to listOf("m_n"), "m_n_s" to listOf("n_m_n"),
            "nn_c" to listOf("nn", "n_nn"), "nn_r" to listOf("nn"), "nn_s" to listOf("n_nn"),
            "s_n_c" to listOf("s_n", "n_s_n"), "s_n_r" to listOf("s_n"), "s_n_s" to listOf("n_s_n"),
            "st_a" to listOf("au_id", "au_ow_id", "au_ti", "au_ar"), "st_a_s" to listOf("au_id", "au_ow_id", "au_ti", "au_ar"),
            "st_c" to listOf("st", "n_st"), "st_r" to listOf("st"), "st_s" to listOf("n_st"),
        )

        /** Items about the user's own VK account: no target keys. */
        val ACCOUNT_TYPES = setOf("acc_ac_l", "acc_ac_r")

        private val FRIEND_SETTING = mapOf("a" to "fr_a", "r" to "fr_r", "a_h" to "fr_a_h", "h" to "fr_h", "s" to "fr_s")
        private val GROUP_SETTING = mapOf("a_g" to "gr_a", "a_p" to "pa_a", "a_e" to "ev_a", "r_g" to "gr_r", "r_p" to "pa_r", "r_e" to "ev_r")

        /** The setting code (TargetSettingsRepository) that switches an item type on or off. */
        fun settingCode(kind: String, ty: String): String = when (kind) {
            "fr" -> FRIEND_SETTING[ty] ?: ty
            "gr" -> GROUP_SETTING[ty] ?: ty
            "ac" -> when (ty) {
                "st_c", "st_s", "st_r" -> "st"
                "s_n_c", "s_n_s", "s_n_r" -> "s_n"
                "m_n_c", "m_n_s", "m_n_r" -> "m_n"
                "nn_c", "nn_s", "nn_r" -> "nn"
                else -> ty
            }
            else -> ty
        }

        /** Path segment of a subscription or history type -> ac, fr, gr, st or b (balance). */
        fun kindOf(segment: String): String? = when (segment.lowercase()) {
            "ac", "a", "action", "actions" -> "ac"
            "fr", "f", "friend", "friends", "solroto" -> "fr"
            "gr", "g", "group", "groups" -> "gr"
            "st", "story", "stories" -> "st"
            "b", "balance" -> "b"
            else -> null
        }

        val NEWEST_FIRST: Comparator<JsonObject> =
            compareByDescending<JsonObject> { it.long("c") ?: 0L }.thenByDescending { it.long("id") ?: 0L }
    }
}
