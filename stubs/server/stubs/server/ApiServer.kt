/*
 * Stand-in for the app's HTTPS API (ApiService.kt), which can't be had here: a small server on okhttp's
 * MockWebServer that keeps its state in memory and answers every endpoint a job calls from what was sent
 * to it before. It speaks TLS on 127.0.0.1:443 with the key store the build makes (test.backend.store),
 * so the app's own client and URLs reach it through src/test/hosts. Test code only.
 *
 * Seed data (plans, role permissions, FAQ, tips, DNS list, air-quality stations, alert regions, app
 * versions) is the server's initial state; tests may change it. A phone can't get an SMS here, so the
 * last code sent for a phone (or an e-mail) stands in [codes]; the pushes the server would send stand in
 * [pushes]. Paid plans need [billingPaid], which only test code sets.
 */
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.net.InetAddress
import java.net.URLDecoder
import java.security.KeyPair
import java.security.KeyStore
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.cert.X509Certificate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.random.Random
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import okio.Buffer

class ApiServer {

    class ApiError(val http: Int, val code: Int, message: String, val field: String? = null) : RuntimeException(message)
    class Account(val id: Int, val msisdn: String) {
        var uuid: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var additionalPhone: String? = null
        var planId: Int? = null
        var licenseUntil = 0L
        var trialUntil = 0L
        var trialUsed = false
        var avatar: String? = null
        var avatarHash: String? = null
        var lastSeen = 0L
        val config = JsonObject()
        val locations = mutableListOf<Loc>()
        val motions = mutableListOf<Motion>()
        val networks = mutableListOf<MutableMap<String, Any?>>()
        val states = mutableMapOf<String, JsonElement>()
        val esticker = "%08d".format(Random.nextInt(100_000_000))
        val deviceId = UUID.randomUUID().toString()
    }
    class Loc(val id: Int, val t: Long, val lat: Double, val lng: Double, val dto: Map<String, Any?>)
    class Motion(val t: Long, val type: String, val event: String)
    class Member(var role: String, val joinedAt: String, val since: Int)
    class Group(val id: Int, var name: String) {
        val members = LinkedHashMap<Int, Member>()
        val places = mutableListOf<Place>()
        val events = mutableListOf<Event>()
        val cleared = mutableMapOf<Int, Int>()          // per user: events up to this id deleted
        val roleRequests = mutableMapOf<Int, String>()  // user id -> role asked for
    }
    class Place(val id: Int, val creator: Int, val createdAt: String) {
        var name = ""; var lat = 0.0; var lng = 0.0; var radius = 0; var dangerous = false; var icon = ""; var address = ""
        val settings = mutableMapOf<Int, Map<Int, Pair<Boolean, Boolean>>>() // viewer -> member -> (enter, leave)
        val inside = mutableSetOf<Int>()
    }
    class Event(val id: Int, val type: String, val data: Map<String, Any?>, val createdAt: String) { val seenBy = mutableSetOf<Int>() }
    class Invite(val id: Int, val group: Group, val code: String, val role: String, val ownerId: Int, val t: Long, val createdAt: String) {
        var usedAt: String? = null; var userId: Int? = null
    }
    data class Push(val userId: Int, val action: String, val data: Map<String, Any?>)

    // ---- state
    var now: () -> Long = System::currentTimeMillis
    var billingPaid = false
    var inviteDays = 7
    val blocked = mutableSetOf<String>()
    /** The last code sent for a phone (SMS or call) or an e-mail address. */
    val codes = mutableMapOf<String, String>()
    val pushes = mutableListOf<Push>()
    val accounts = LinkedHashMap<Int, Account>()
    val groups = LinkedHashMap<Int, Group>()
    val invites = mutableListOf<Invite>()
    val files = mutableMapOf<String, ByteArray>()
    val photos = mutableListOf<Map<String, Any?>>()
    val sos = mutableMapOf<String, Int>()
    private val open = mutableMapOf<String, String>()
    private val asked = mutableMapOf<String, Int>()
    private var seq = 0

    private fun perms(vararg on: String) = listOf("Esticker", "DeviceLock", "DeviceScreenshot", "DeviceLocation", "DeviceIpAddress",
        "DeviceSiren", "DeviceWipe", "DeviceWidget", "DeviceWallpaper", "DeviceLocationSharing", "DeviceBatteryMonitor",
        "DeviceLocationETA", "DeviceSecurity").associate { "isAllow$it" to (on.isEmpty() || it in on) }
    private fun plan(id: Int, name: String, sys: String, price: Int, weight: Int, trial: Int, bells: Int, places: Int, perms: Map<String, Boolean>) =
        mutableMapOf<String, Any?>("id" to id, "name" to name, "sysName" to sys, "shortNumber" to "5030", "activationCode" to sys.uppercase(),
            "trialPeriod" to trial, "subscriptionPeriod" to if (price > 0) 30 else 0, "priceRaw" to price, "dailyPriceRaw" to price / 30.0,
            "rewardPriceRaw" to 0, "isActive" to true, "isFreemium" to (price == 0), "isAllowReward" to false, "isAllowReturn" to true,
            "isAllowFamilyTracker" to true, "limitFamilyTrackerPlace" to places, "limitFamilyTrackerBells" to bells,
            "limitFamilyTrackerBellsHold" to 0, "weight" to weight, "isDefault" to (weight == 500), "permissions" to perms,
            "features" to perms.map { (k, v) -> mapOf("title" to k.removePrefix("isAllow").replace(Regex("(?<=[a-z])(?=[A-Z])"), " "),
                "description" to "", "enabled" to v) },
            "description" to name, "price" to "$price грн", "dailyPrice" to "%.2f грн".format(Locale.US, price / 30.0),
            "currency" to "UAH", "period" to "30 днів", "rewardPrice" to "0 грн")
    val plans = mutableListOf(
        plan(1, "Безкоштовний", "freemium", 0, 100, 0, 1, 2, perms("DeviceLocation", "DeviceLocationSharing")),
        plan(2, "Сімейний", "family", 60, 500, 7, 10, 20, perms("Esticker", "DeviceLock", "DeviceLocation", "DeviceSiren",
            "DeviceLocationSharing", "DeviceBatteryMonitor", "DeviceSecurity")),
        plan(3, "Максимальний", "maximum", 120, 900, 7, -1, -1, perms()))
    private val permNames = listOf("Invite", "LeaveGroup", "DeleteGroup", "DeleteUser", "ManagePermissions", "CreatePlace", "ViewPlace",
        "EditOwnPlace", "DeleteOwnPlace", "EditAllPlaces", "DeleteAllPlaces", "ViewNotifications", "DeleteNotifications", "ManageNotifications")
    /** Role -> permission -> "allowed" | "admin_required" | "none", as the app reads them from tracker/roles. */
    val roles = mutableMapOf(
        "admin" to permNames.associate { "isAllow$it" to "allowed" }.toMutableMap(),
        "guest" to permNames.associate { "isAllow$it" to if (it in listOf("DeleteGroup", "DeleteUser", "ManagePermissions",
            "EditAllPlaces", "DeleteAllPlaces")) "admin_required" else "allowed" }.toMutableMap())
    val faq = mutableMapOf(
        "uk" to mutableListOf(faqItem(1, "Як додати людину до групи?", "Відкрийте вкладку «Люди» і надішліть запрошення кнопкою «+»."),
            faqItem(2, "Чому не видно місцезнаходження?", "Перевірте дозвіл на геолокацію та режим економії батареї.")),
        "en" to mutableListOf(faqItem(1, "How do I add someone to a group?", "Open the People tab and send an invite with the + button."),
            faqItem(2, "Why is a location missing?", "Check the location permission and the battery saver.")))
    val tips = mutableMapOf("uk" to "<h3>Поради</h3><p>Не вимикайте геолокацію, щоб близькі бачили вас на мапі.</p>",
        "en" to "<h3>Tips</h3><p>Keep location on so that your family sees you on the map.</p>")
    val dns = mutableListOf(mutableMapOf<String, Any?>("ip" to "127.0.0.1", "enabled" to true), mutableMapOf<String, Any?>("ip" to "127.0.0.2", "enabled" to false))
    val versions = mutableListOf(mutableMapOf<String, Any?>("buildNum" to "10.2.0241", "platform" to "android", "description" to "",
        "url" to "market://details?id=ua.ixrorex.mbezpeka", "publishedAt" to "2024-01-01 00:00:00", "isCritical" to false))
    val stations = mutableListOf(station(1, 50.4501, 30.5234, 42), station(2, 49.8397, 24.0297, 63), station(3, 49.9935, 36.2304, 118))
    /** Region sys names (the app's raw GeoJSON names) -> alert types now in force there; ids are the list positions + 1. */
    val alerts = linkedMapOf(*("cherkasy chernihiv chernivtsi crimea dnipropetrovsk donetsk ivano_frankivsk kharkiv kherson khmelnytskyy " +
        "kiev kievska kirovohrad luhansk lviv mykolayiv odessa poltava rivne sumy ternopil vinnytsya volyn zakarpattia zaporizhzhya zhytomyr")
        .split(" ").map { it to mutableListOf<String>() }.toTypedArray())

    private fun faqItem(p: Int, title: String, text: String) = mapOf("id" to p, "priority" to p, "title" to title, "description" to text)
    private fun station(id: Int, lat: Double, lng: Double, aqi: Int) = mutableMapOf<String, Any?>("id" to id, "aqi" to aqi, "lat" to lat,
        "lng" to lng, "pm25" to aqi / 4, "pm10" to aqi / 2, "ozone" to 30, "temperature" to 12, "humidity" to 60, "pressure" to 1012,
        "wind" to 3, "updatedAt" to "2024-01-01 12:00:00", "takenAt" to "2024-01-01 12:00:00")

    fun lastCode(key: String) = codes[key.filter(Char::isDigit).ifEmpty { key }]
    fun account(phone: String) = accounts.values.find { it.msisdn == phone.filter(Char::isDigit) }
    fun alert(region: String, vararg types: String) = synchronized(this) { alerts.getValue(region).run { clear(); addAll(types) } }

    // ---- serving
    lateinit var web: MockWebServer

    fun start(port: Int = 443): ApiServer {
        val password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray()
        val ks = KeyStore.getInstance("PKCS12").apply { File(System.getProperty("javax.net.ssl.trustStore")).inputStream().use { load(it, password) } }
        val alias = ks.aliases().toList().first { ks.isKeyEntry(it) }
        val cert = ks.getCertificate(alias) as X509Certificate
        val held = HeldCertificate(KeyPair(cert.publicKey, ks.getKey(alias, password) as PrivateKey), cert)
        web = MockWebServer()
        web.useHttps(HandshakeCertificates.Builder().heldCertificate(held).build().sslSocketFactory(), false)
        web.dispatcher = object : Dispatcher() { override fun dispatch(request: RecordedRequest) = this@ApiServer.dispatch(request) }
        web.start(InetAddress.getByAddress("localhost", byteArrayOf(127, 0, 0, 1)), port)
        return this
    }

    fun shutdown() = web.shutdown()

    private val gson = Gson()
    private class Route(val method: String, val regex: Regex, val auth: Boolean, val handler: Call.() -> Any?)
    private val routes = mutableListOf<Route>()
    private fun on(method: String, path: String, auth: Boolean = true, handler: Call.() -> Any?) {
        routes += Route(method, Regex(path.replace("{n}", "(-?\\d+)").replace("{s}", "([^/]+)") + "/?"), auth, handler)
    }

    inner class Call(val req: RecordedRequest, val args: List<String>) {
        var me: Account? = null
        val user get() = me!!
        val body: ByteArray = req.body.readByteArray()
        val form: Map<String, String> by lazy {
            if (req.getHeader("Content-Type")?.startsWith("application/x-www-form-urlencoded") != true) emptyMap()
            else String(body).split("&").filter { it.isNotEmpty() }.associate {
                URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8") }
        }
        val json: JsonElement by lazy { JsonParser.parseString(String(body)) }
        /** Multipart parts by form-data name: (file name or null, bytes). */
        val parts: Map<String, Pair<String?, ByteArray>> by lazy {
            val boundary = req.getHeader("Content-Type")?.toMediaTypeOrNull()?.parameter("boundary") ?: return@lazy emptyMap()
            val out = mutableMapOf<String, Pair<String?, ByteArray>>()
            MultipartReader(Buffer().write(body), boundary).use { r ->
                while (true) {
                    val part = r.nextPart() ?: break
                    val cd = part.headers["Content-Disposition"].orEmpty()
                    val name = Regex("name=\"([^\"]*)\"").find(cd)?.groupValues?.get(1).orEmpty()
                    out[name] = Regex("filename=\"([^\"]*)\"").find(cd)?.groupValues?.get(1) to part.body.readByteArray()
                }
            }
            out
        }
        fun p(key: String) = req.requestUrl?.queryParameter(key) ?: form[key]
        fun int(i: Int) = args[i].toInt()
        fun group(i: Int = 0) = groups[int(i)] ?: fail(ERR_GENERAL, "The group does not exist", 404)
        fun member(i: Int = 0) = group(i).also { if (user.id !in it.members) fail(ERR_FT_NO_RIGHTS, "You are not in this group", 403) }
        fun place(g: Group, i: Int = 1) = g.places.find { it.id == int(i) } ?: fail(ERR_GENERAL, "The place does not exist", 404)
    }

    @Synchronized
    fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath ?: "/"
        val rel = path.removePrefix("/api/mobile/v4/")
        return try {
            if (rel == path) return outside(path)
            var args: List<String> = emptyList()
            val route = routes.firstOrNull { r -> r.method == request.method && r.regex.matchEntire(rel)?.also { args = it.groupValues.drop(1) } != null }
                ?: fail(ERR_GENERAL, "Unknown endpoint", 404)
            val call = Call(request, args.map { URLDecoder.decode(it, "UTF-8") })
            val auth = request.getHeader("Authorization")
            call.me = auth?.let { h -> accounts.values.find { it.uuid == h } }?.also { it.lastSeen = now() }
            if (route.auth && call.me == null) fail(ERR_AUTH, "The session has ended; sign in again", 401)
            when (val result = route.handler(call)) {
                is MockResponse -> result
                else -> MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(result))
            }
        } catch (e: RuntimeException) {
            // a body this server can't read is the client's error, and answered as such (the trace shows it in the test log)
            val err = e as? ApiError ?: ApiError(400, ERR_VALIDATION, "The request could not be read: $e").also { e.printStackTrace() }
            MockResponse().setResponseCode(err.http).setHeader("Content-Type", "application/json").setBody(gson.toJson(mapOf("code" to err.code,
                "subject" to "Error", "title" to err.message, "validation" to listOfNotNull(err.field?.let { mapOf("field" to it, "error" to err.message) }))))
        }
    }

    /** Outside the API: SOS links and stored photos and avatars, on any of the app's host names. */
    private fun outside(path: String): MockResponse {
        val last = path.substringAfterLast('/')
        if (path.startsWith("/sos/")) {
            val a = accounts[sos[last] ?: fail(ERR_GENERAL, "Unknown link", 404)]!!
            val loc = a.locations.maxByOrNull { it.t }
            return MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(mapOf("firstName" to a.firstName,
                "lastName" to a.lastName, "msisdn" to a.msisdn, "lat" to loc?.lat, "lng" to loc?.lng, "takenAt" to loc?.dto?.get("takenAt"))))
        }
        val bytes = files[last] ?: return MockResponse().setResponseCode(404)
        return MockResponse().setHeader("Content-Type", "image/jpeg").setBody(Buffer().write(bytes))
    }

    // ---- helpers
    private fun ts(ms: Long = now()): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(ms))
    private fun parseTs(s: String?): Long? = s?.let { runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(it)!!.time }.getOrNull() }
    private fun ok() = mapOf("success" to true, "result" to true)
    private fun distance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1); val dLng = Math.toRadians(lng2 - lng1)
        val h = sin(dLat / 2) * sin(dLat / 2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2) * sin(dLng / 2)
        return 6_371_000 * 2 * atan2(sqrt(h), sqrt(1 - h))
    }
    private fun JsonObject.s(k: String) = get(k)?.takeIf { !it.isJsonNull }?.asString
    private fun JsonObject.d(k: String) = s(k)?.toDoubleOrNull() ?: 0.0
    private fun JsonObject.b(k: String) = s(k)?.toBoolean() ?: false
    private fun cfg(a: Account, k: String) = a.config.s(k)?.toIntOrNull() ?: 0
    private fun msisdn(raw: String?): String {
        val phone = raw.orEmpty().filter(Char::isDigit)
        if (phone.length != 12 || !phone.startsWith("380")) fail(ERR_OMNICELL_BAD_MSISDN, "This is not a Ukrainian mobile number")
        if (phone in blocked) fail(ERR_BLACKLIST, "This number is blocked; call support", 403)
        return phone
    }
    private fun plan(a: Account) = plans.find { it["id"] == a.planId }
    private fun status(a: Account) = when {
        a.planId == null -> "deactivated"
        a.trialUntil > now() -> "trial"
        a.licenseUntil == 0L || a.licenseUntil > now() -> "active"
        else -> "deactivated"
    }
    private fun bellsUsed(u: Int) = groups.values.sumOf { g -> g.places.count { bell(it, u) } }
    private fun bell(p: Place, u: Int) = p.settings[u].orEmpty().values.any { it.first || it.second }
    private fun color(id: Int) = listOf("#E53935", "#1E88E5", "#43A047", "#FB8C00", "#8E24AA", "#00ACC1")[id % 6]
    private fun days(t: Long) = if (t > now()) ((t - now() + 86_399_999) / 86_400_000).toInt() else 0

    private fun need(g: Group, role: String?, perm: String) {
        val v = roles[role]?.get(perm)
        if (v != "allowed") fail(if (v == "admin_required") ERR_FT_ADMIN_REQUIRED else ERR_FT_NO_RIGHTS, "Your role in this group does not allow this", 403)
    }
    private fun Call.need(g: Group, perm: String) = need(g, g.members[user.id]?.role, perm)

    private fun profile(a: Account): Map<String, Any?> {
        val plan = plan(a)
        val bells = plan?.get("limitFamilyTrackerBells") as Int? ?: 0
        return mapOf("id" to a.id, "msisdn" to a.msisdn, "subscriptionId" to a.planId, "subscription" to plan, "status" to status(a),
            "subStatus" to "none", "lastActivationDate" to a.licenseUntil.takeIf { it > 0 }?.let { ts(it - 30 * 86_400_000L) },
            "esticker" to a.esticker, "deviceId" to a.deviceId, "isExists" to (a.firstName != null), "isAllowFreemium" to true,
            "isAllowTrial" to !a.trialUsed, "additionalPhone" to a.additionalPhone, "firstName" to a.firstName, "lastName" to a.lastName,
            "profileImage" to a.avatar?.let { mapOf("url" to it, "hash" to a.avatarHash) },
            "licenseExpiredAt" to a.licenseUntil.takeIf { it > 0 }?.let { ts(it) }, "trialExpiredAt" to a.trialUntil.takeIf { it > 0 }?.let { ts(it) },
            "trialPeriod" to (plan?.get("trialPeriod") ?: 0), "trialPeriodRemains" to days(a.trialUntil),
            "permissions" to (plan?.get("permissions") ?: perms().mapValues { false }), "familyTrackerBells" to bells,
            "familyTrackerBellsRemains" to if (bells == -1) -1 else bells - bellsUsed(a.id), "color" to color(a.id))
    }

    private fun userData(a: Account) = mapOf("userId" to a.id, "firstName" to a.firstName, "lastName" to a.lastName, "avatar" to a.avatar,
        "avatarHash" to a.avatarHash, "battery" to cfg(a, "battery"), "hasGps" to (cfg(a, "flags") and 32 != 0), "color" to color(a.id))
    private fun placeData(p: Place) = mapOf("placeId" to p.id, "placeName" to p.name, "lat" to p.lat, "lng" to p.lng,
        "isDangerous" to p.dangerous, "icon" to p.icon, "address" to p.address)

    private fun memberJson(a: Account) = mapOf("id" to a.id, "firstName" to a.firstName, "lastName" to a.lastName, "msisdn" to a.msisdn,
        "additionalPhone" to a.additionalPhone, "email" to a.networks.firstOrNull { it["isVerified"] == true }?.get("email"),
        "avatar" to a.avatar.orEmpty(), "avatarHash" to a.avatarHash, "battery" to cfg(a, "battery"),
        "presence" to mapOf("userId" to a.id, "lastSeenAt" to a.lastSeen.takeIf { it > 0 }?.let { ts(it) }, "presence" to when {
            a.lastSeen == 0L -> "unknown"; now() - a.lastSeen < 300_000 -> "online"; now() - a.lastSeen < 86_400_000 -> "recently"; else -> "offline" }),
        "locations" to listOfNotNull(a.locations.maxByOrNull { it.t }?.dto), "hasGps" to (cfg(a, "flags") and 32 != 0),
        "hasMotionTypes" to (cfg(a, "flags") and 32768 != 0), "color" to color(a.id))
    private fun placeJson(p: Place, u: Int) = mapOf("id" to p.id, "isDangerous" to p.dangerous, "name" to p.name, "radius" to p.radius,
        "lng" to p.lng, "lat" to p.lat, "icon" to p.icon, "address" to p.address, "createdAt" to p.createdAt, "isOwn" to (p.creator == u), "isBell" to bell(p, u))
    private fun groupJson(g: Group, u: Int, role: String?) = mapOf("id" to g.id, "name" to g.name, "role" to role,
        "users" to g.members.map { (id, m) -> mapOf("userId" to id, "role" to m.role, "isOwn" to (id == u), "joinedAt" to m.joinedAt) },
        "places" to if (roles[role]?.get("isAllowViewPlace") == "allowed") g.places.map { placeJson(it, u) } else emptyList())
    private fun collection(u: Int, gs: List<Group>, invite: Invite? = null) = mapOf(
        "groups" to gs.map { groupJson(it, u, it.members[u]?.role ?: invite?.role) },
        "profiles" to gs.flatMap { it.members.keys }.distinct().map { memberJson(accounts.getValue(it)) },
        "invite" to invite?.let(::inviteJson))
    private fun inviteJson(i: Invite) = mapOf("id" to i.id, "groupId" to i.group.id, "inviteCode" to i.code, "role" to i.role,
        "createdAt" to i.createdAt, "usedAt" to i.usedAt, "ownerId" to i.ownerId, "userId" to i.userId, "trackerUserId" to i.userId)
    private fun mine(u: Int) = groups.values.filter { u in it.members }

    /** Records a group event (a notification) and the pushes it makes: enter/leave to members with that bell on, the rest to the others. */
    private fun event(g: Group, actor: Account, type: String, data: Map<String, Any?> = emptyMap(), place: Place? = null) {
        val e = Event(++seq, type, mapOf("groupId" to g.id, "groupName" to g.name) + userData(actor) + data, ts())
        g.events += e
        val to = if (place == null) g.members.keys - actor.id
            else g.members.keys.filter { v -> place.settings[v]?.get(actor.id)?.let { if (type == "enter_place") it.first else it.second } == true }
        to.forEach { pushes += Push(it, "tracker.$type", e.data) }
    }

    private fun invite(code: String?): Invite {
        val inv = invites.find { it.code.equals(code?.trim(), true) && groups[it.group.id] === it.group }
            ?: fail(ERR_FT_INVITE_INVALID, "This invite is not valid")
        if (inv.usedAt != null) fail(ERR_FT_INVITE_ALREADY_USED, "This invite has been used already")
        if (now() - inv.t > inviteDays * 86_400_000L) fail(ERR_FT_INVITE_EXPIRED, "This invite has expired")
        return inv
    }

    private fun addLocation(a: Account, o: JsonObject): Map<String, Any?> {
        val t = parseTs(o.s("takenAt")) ?: parseTs(ts())!!
        val lat = o.d("lat"); val lng = o.d("lng"); val id = ++seq
        val loc = Loc(id, t, lat, lng, mapOf("id" to id, "lat" to lat, "lng" to lng, "accuracy" to o.d("accuracy"),
            "createdAt" to (o.s("createdAt")?.ifEmpty { null } ?: ts()), "takenAt" to ts(t), "dataJson" to (o.s("dataJson") ?: o.s("additionalInfo")),
            "speed" to o.d("speed").toInt(), "altitude" to o.d("altitude").toInt(), "direction" to o.d("direction").toInt()))
        val newest = a.locations.all { it.t <= t }
        a.locations += loc
        if (newest) mine(a.id).forEach { g ->
            g.places.toList().forEach { p ->
                val inside = distance(lat, lng, p.lat, p.lng) <= p.radius
                if (inside != a.id in p.inside) {
                    if (inside) p.inside += a.id else p.inside -= a.id
                    event(g, a, if (inside) "enter_place" else "leave_place", placeData(p), p)
                }
            }
        }
        return loc.dto + ("id" to (o.s("id")?.toIntOrNull() ?: id))
    }

    private fun addMotion(a: Account, id: String?, startAt: String?, type: String?, event: String?, probability: Int): Map<String, Any?> {
        val t = parseTs(startAt) ?: parseTs(ts())!!
        a.motions += Motion(t, type ?: "unknown", event ?: "begin")
        return mapOf("id" to (id?.toIntOrNull() ?: ++seq), "startAt" to ts(t), "motionType" to type, "probability" to probability)
    }

    /** A day's routes: the day's fixes split where the motion in force changes. Each route's id is its first fix's id. */
    private fun routes(a: Account, day: String): List<Pair<Map<String, Any?>, Map<String, Any?>>> {
        val locs = a.locations.filter { ts(it.t).startsWith(day) }.sortedBy { it.t }
        fun typeAt(t: Long) = a.motions.filter { it.t <= t }.maxByOrNull { it.t }?.takeIf { it.event != "end" }?.type ?: "still"
        val runs = mutableListOf<MutableList<Loc>>()
        locs.forEach { l -> if (runs.isEmpty() || typeAt(runs.last().last().t) != typeAt(l.t)) runs += mutableListOf(l) else runs.last() += l }
        return runs.map { run ->
            val f = run.first(); val l = run.last()
            val distance = run.zipWithNext { x, y -> distance(x.lat, x.lng, y.lat, y.lng) }.sum().toInt()
            val common = mapOf("id" to f.id, "motionType" to typeAt(f.t), "startAt" to ts(f.t), "endAt" to ts(l.t),
                "duration" to ((l.t - f.t) / 1000).toInt(), "distance" to distance, "isOutdatedApp" to false, "isAppExist" to true, "isDetailed" to true)
            (common + mapOf("startLat" to f.lat, "startLng" to f.lng, "endLat" to l.lat, "endLng" to l.lng)) to mapOf("type" to "Feature",
                "properties" to common + mapOf("isIncomplete" to false, "hasAlerts" to false),
                "geometry" to mapOf("type" to "LineString", "coordinates" to run.map { listOf(it.lng, it.lat) }))
        }
    }
    private fun Call.canSee(other: Int) {
        if (other != user.id && mine(user.id).none { other in it.members }) fail(ERR_FT_NO_RIGHTS, "This person is not in your groups", 403)
    }
    private fun config(a: Account) = JsonObject().apply {
        listOf("flags", "preferences", "battery", "geoLockTimerInterval").forEach { addProperty(it, 0) }
        a.config.entrySet().forEach { (k, v) -> add(k, v) }
    }

    private fun subscribe(a: Account, id: Int?, trial: Boolean): Map<String, Any?> {
        val plan = plans.find { it["id"] == id && it["isActive"] == true } ?: fail(ERR_SUBSCRIPTION, "This plan is not available")
        val paid = (plan["priceRaw"] as Number).toDouble() > 0
        if (paid && !billingPaid) fail(ERR_SUBSCRIPTION, "The payment was declined")
        a.planId = id
        a.trialUntil = if (trial && paid && !a.trialUsed && (plan["trialPeriod"] as Int) > 0) now() + (plan["trialPeriod"] as Int) * 86_400_000L else 0
        if (a.trialUntil > 0) a.trialUsed = true
        val period = plan["subscriptionPeriod"] as Int
        a.licenseUntil = if (period > 0) maxOf(now(), a.trialUntil) + period * 86_400_000L else 0
        return ok()
    }

    private fun settings(g: Group, p: Place, u: Int) = g.members.keys.map { m -> p.settings[u]?.get(m).let {
        mapOf("userId" to m, "trackEnter" to (it?.first ?: false), "trackLeave" to (it?.second ?: false)) } }

    init {
        // ---- accounts
        val sendCode: Call.() -> Any? = {
            val phone = msisdn(p("msisdn"))
            asked[phone] = (asked[phone] ?: 0) + 1
            if (asked.getValue(phone) > 5) fail(ERR_TOO_MANY_REQUESTS, "Too many codes asked for; try again later", 429)
            val code = (1..(p("length")?.toIntOrNull() ?: 4)).joinToString("") { Random.nextInt(10).toString() }
            codes[phone] = code; open[phone] = code; true
        }
        on("POST", "smsVerification", false, sendCode)
        on("POST", "callVerification", false, sendCode)
        for (kind in listOf("smsVerification", "callVerification")) on("PUT", kind, false) {
            val phone = msisdn(p("msisdn"))
            if (open[phone] == null || open[phone] != p("activationCode")) fail(ERR_VALIDATION, "The code is wrong", field = "activationCode")
            open -= phone; asked -= phone
            val a = account(phone) ?: Account(++seq, phone).also { accounts[it.id] = it }
            a.uuid = UUID.randomUUID().toString()
            mapOf("uuid" to a.uuid, "forceSubscription" to (a.planId == null), "allowTrial" to !a.trialUsed)
        }
        on("GET", "userProfile") { profile(user) }
        on("PUT", "userProfile") {
            p("firstName")?.let { user.firstName = it }; p("lastName")?.let { user.lastName = it }
            p("additionalPhone")?.let { user.additionalPhone = it }; profile(user)
        }
        on("POST", "userProfileImage") {
            val file = parts.values.firstOrNull { it.first != null }?.second ?: parts["file"]?.second
            if (file == null || file.isEmpty()) fail(ERR_NO_FILE, "No picture was sent")
            user.avatar?.let { files -= it }
            user.avatarHash = req.getHeader("X-Profile-Image-Hash") ?: MessageDigest.getInstance("SHA-256").digest(file).joinToString("") { "%02x".format(it) }
            user.avatar = "avatar-${user.id}-${++seq}.jpg".also { files[it] = file }
            mapOf("url" to user.avatar, "hash" to user.avatarHash)
        }
        on("DELETE", "userProfileImage") { user.avatar?.let { files -= it }; user.avatar = null; user.avatarHash = null; mapOf("url" to "", "hash" to "") }
        on("GET", "config") { config(user) }
        on("PUT", "config") { json.asJsonObject.entrySet().forEach { (k, v) -> user.config.add(k, v) }; config(user) }
        on("GET", "subscriptions", false) { plans }
        on("POST", "subscription/change") { subscribe(user, p("subscriptionId")?.toIntOrNull(), true) }
        on("POST", "subscription/activate") { subscribe(user, p("subscriptionId")?.toIntOrNull(), false) }
        for (kind in listOf("lockState", "wipeState", "sirenState")) on("PUT", kind) { user.states[kind] = json; ok() }
        on("GET", "user/socialnetworks") { user.networks }
        on("POST", "user/email") {
            val email = p("email").orEmpty().trim()
            if (!email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) fail(ERR_VALIDATION, "This is not an e-mail address", field = "email")
            if (accounts.values.any { a -> a !== user && a.networks.any { it["email"] == email && it["isVerified"] == true } })
                fail(ERR_EMAIL_ALREADY_USED, "This e-mail belongs to another account")
            user.networks.find { it["email"] == email } ?: mutableMapOf<String, Any?>("id" to ++seq, "type" to p("type"), "email" to email,
                "isVerified" to false).also { user.networks += it }
        }
        on("DELETE", "user/email") { val id = json.asJsonObject.s("id")?.toIntOrNull(); user.networks.find { it["id"] == id }?.also { user.networks -= it }
            ?: fail(ERR_GENERAL, "No such e-mail", 404) }
        on("POST", "user/email/verificationRequest") {
            val n = user.networks.find { it["id"] == p("id")?.toIntOrNull() } ?: fail(ERR_GENERAL, "No such e-mail", 404)
            val code = (1..4).joinToString("") { Random.nextInt(10).toString() }
            codes[n["email"] as String] = code; open[n["email"] as String] = code; n
        }
        on("POST", "user/email/verify") {
            val n = user.networks.find { it["id"] == p("id")?.toIntOrNull() } ?: fail(ERR_GENERAL, "No such e-mail", 404)
            if (open[n["email"]] == null || open[n["email"]] != p("hash")) fail(ERR_VALIDATION, "The code is wrong", field = "hash")
            open -= n["email"] as String; n["isVerified"] = true; n
        }
        on("POST", "user/oauth/{s}/login") {
            if (p("code").isNullOrEmpty()) fail(ERR_VALIDATION, "No sign-in code", field = "code")
            user.networks.removeAll { it["type"] == args[0] }
            user.networks += mutableMapOf<String, Any?>("id" to ++seq, "type" to args[0], "token" to p("code"), "isVerified" to true); ok()
        }
        // ---- directories
        on("GET", "faq", false) { faq[req.getHeader("X-Language")] ?: faq.getValue("uk") }
        on("GET", "tips", false) { MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
            .setBody(tips["${p("lang")}:${p("manufacturer")?.lowercase()}"] ?: tips[p("lang")] ?: tips.getValue("uk")) }
        on("POST", "app/versions", false) {
            fun v(s: Any?) = s.toString().split(".").map { it.toIntOrNull() ?: 0 }
            fun newer(a: List<Int>, b: List<Int>): Boolean = (0 until maxOf(a.size, b.size)).map { a.getOrElse(it) { 0 } - b.getOrElse(it) { 0 } }.firstOrNull { it != 0 }?.let { it > 0 } ?: false
            versions.filter { newer(v(it["buildNum"]), v(p("buildNum"))) }
        }
        on("GET", "vpn/dns") { dns }
        on("GET", "air/alerts/v3", false) {
            alerts.entries.withIndex().filter { it.value.value.isNotEmpty() }.map { (i, e) -> mapOf("regionId" to i + 1, "regionGeoJsonId" to i + 1,
                "regionSysName" to e.key, "alertType" to e.value.mapIndexed { j, t -> mapOf("id" to j + 1, "alertType" to t, "updatedAt" to ts()) }) }
        }
        on("GET", "air/quality/stations") {
            val lat = p("lat")?.toDoubleOrNull() ?: 0.0; val lng = p("lng")?.toDoubleOrNull() ?: 0.0; val radius = p("radius")?.toDoubleOrNull() ?: 0.0
            stations.filter { distance(lat, lng, it["lat"] as Double, it["lng"] as Double) <= radius }
                .map { it.filterKeys { k -> k in listOf("id", "aqi", "updatedAt", "takenAt", "lat", "lng") } }
        }
        on("GET", "air/quality/station/{n}") {
            val s = stations.find { it["id"] == int(0) } ?: fail(ERR_GENERAL, "No such station", 404)
            if (p("refresh") == "1") s["updatedAt"] = ts(); s
        }
        on("POST", "sos/request") {
            val hash = UUID.randomUUID().toString().replace("-", "").take(12)
            sos[hash] = user.id
            mapOf("success" to true, "hash" to hash, "link" to "https://service.example/sos/$hash")
        }
        on("POST", "photo") {
            val file = parts.values.firstOrNull { it.first != null }?.second
            if (file == null || file.isEmpty()) fail(ERR_NO_FILE, "No photo was sent")
            val name = "photo-${user.id}-${++seq}.jpg".also { files[it] = file }
            photos += mapOf("id" to seq, "userId" to user.id, "camera" to parts["camera"]?.second?.let { String(it) }, "name" to name, "takenAt" to ts())
            mapOf("url" to "https://app-backend.example/preview/$name", "id" to seq)
        }
        // ---- tracker: roles, groups, invites
        on("GET", "tracker/roles", false) { roles.map { (role, p) -> mapOf("role" to role, "permissions" to p) } }
        on("GET", "tracker/groups") { collection(user.id, mine(user.id)) }
        on("POST", "tracker/group") {
            val name = p("name").orEmpty().trim().ifEmpty { fail(ERR_VALIDATION, "Give the group a name", field = "name") }
            val g = Group(++seq, name).also { groups[it.id] = it }
            g.members[user.id] = Member("admin", ts(), seq)
            collection(user.id, listOf(g))
        }
        on("GET", "tracker/group/{n}") { collection(user.id, listOf(member())) }
        on("PUT", "tracker/group/{n}") {
            val g = member(); need(g, "isAllowDeleteGroup")
            val name = p("name").orEmpty().trim().ifEmpty { fail(ERR_VALIDATION, "Give the group a name", field = "name") }
            val old = g.name; g.name = name
            event(g, user, "rename_group", mapOf("oldGroupName" to old))
            collection(user.id, listOf(g))
        }
        on("DELETE", "tracker/group/{n}") {
            val g = member(); need(g, "isAllowDeleteGroup"); groups -= g.id
            collection(user.id, mine(user.id))
        }
        on("PUT", "tracker/group/{n}/leave") {
            val g = member(); need(g, "isAllowLeaveGroup")
            if (g.members[user.id]!!.role == "admin" && g.members.size > 1 && g.members.values.count { it.role == "admin" } == 1)
                fail(ERR_FT_NO_OTHER_ADMINS, "Make someone else an admin before you leave")
            event(g, user, "leave_group"); g.members -= user.id; g.places.forEach { it.settings -= user.id; it.inside -= user.id }
            if (g.members.isEmpty()) groups -= g.id
            collection(user.id, mine(user.id))
        }
        on("DELETE", "tracker/group/{n}/user/{n}") {
            val g = member(); need(g, "isAllowDeleteUser")
            val gone = accounts[int(1)]?.takeIf { it.id in g.members && it !== user } ?: fail(ERR_GENERAL, "No such member", 404)
            event(g, gone, "leave_group"); g.members -= gone.id; g.places.forEach { it.settings -= gone.id; it.inside -= gone.id }
            collection(user.id, listOf(g))
        }
        on("PUT", "tracker/group/{n}/roles") {
            val g = member(); need(g, "isAllowManagePermissions")
            val changes = json.asJsonArray.map { it.asJsonObject }.map { (it.s("userId")?.toIntOrNull() ?: 0) to it.s("role").orEmpty() }
            changes.forEach { (u, r) -> if (u !in g.members || r !in roles) fail(ERR_VALIDATION, "No such member or role", field = "role") }
            if (g.members.none { (u, m) -> (changes.lastOrNull { it.first == u }?.second ?: m.role) == "admin" })
                fail(ERR_FT_NO_OTHER_ADMINS, "A group needs at least one admin")
            changes.forEach { (u, r) -> g.members[u]!!.role = r; g.roleRequests -= u }
            collection(user.id, listOf(g))
        }
        on("POST", "tracker/group/{n}/role_request") {
            val g = member(); val role = p("role").orEmpty()
            if (role !in roles) fail(ERR_VALIDATION, "No such role", field = "role")
            g.roleRequests[user.id] = role
            g.members.filter { it.value.role == "admin" }.keys.forEach {
                pushes += Push(it, "tracker.role_request", mapOf("groupId" to g.id, "userId" to user.id, "role" to role)) }
            ok()
        }
        on("POST", "tracker/group/{n}/invite") {
            val g = member(); val role = p("role").orEmpty()
            if (role !in roles) fail(ERR_VALIDATION, "No such role", field = "role")
            need(g, if (role == "admin") "isAllowManagePermissions" else "isAllowInvite")
            val code = (1..8).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"[Random.nextInt(32)] }.joinToString("")
            inviteJson(Invite(++seq, g, code, role, user.id, now(), ts()).also { invites += it })
        }
        on("POST", "tracker/group/preJoin") {
            val inv = invite(p("inviteCode"))
            if (user.id in inv.group.members) fail(ERR_FT_USER_ALREADY_JOINED, "You are in this group already")
            collection(user.id, listOf(inv.group), inv)
        }
        on("POST", "tracker/group/join") {
            val inv = invite(p("inviteCode")); val g = inv.group
            if (user.id in g.members) fail(ERR_FT_USER_ALREADY_JOINED, "You are in this group already")
            g.members[user.id] = Member(inv.role, ts(), seq)
            inv.usedAt = ts(); inv.userId = user.id
            event(g, user, "join_group")
            collection(user.id, listOf(g), inv)
        }
        on("POST", "tracker/group/{n}/user/{n}/location_permission_request") {
            val g = member(); if (int(1) !in g.members) fail(ERR_GENERAL, "No such member", 404)
            pushes += Push(int(1), "tracker.location_permission_request", mapOf("groupId" to g.id) + userData(user)); ok()
        }
        on("POST", "tracker/group/{n}/location_request") {
            val g = member()
            g.members.keys.filter { it != user.id }.forEach { pushes += Push(it, "tracker.location_request", mapOf("groupId" to g.id) + userData(user)) }
            ok()
        }
        // ---- places
        on("POST", "tracker/group/{n}/place") {
            val g = member(); need(g, "isAllowCreatePlace")
            val p = Place(++seq, user.id, ts()).also { edit(it, json.asJsonObject); g.places += it }
            event(g, user, "create_place", placeData(p))
            placeJson(p, user.id)
        }
        on("PUT", "tracker/group/{n}/place/{n}") {
            val g = member(); val p = place(g); need(g, if (p.creator == user.id) "isAllowEditOwnPlace" else "isAllowEditAllPlaces")
            edit(p, json.asJsonObject); placeJson(p, user.id)
        }
        on("DELETE", "tracker/group/{n}/place/{n}") {
            val g = member(); val p = place(g); need(g, if (p.creator == user.id) "isAllowDeleteOwnPlace" else "isAllowDeleteAllPlaces")
            g.places -= p; event(g, user, "delete_place", placeData(p)); placeJson(p, user.id)
        }
        on("GET", "tracker/group/{n}/place/{n}/settings") { val g = member(); need(g, "isAllowViewPlace"); settings(g, place(g), user.id) }
        on("PUT", "tracker/group/{n}/place/{n}/settings") {
            val g = member(); val p = place(g); need(g, "isAllowViewPlace")
            val rows = json.asJsonArray.map { it.asJsonObject }.associate { (it.s("userId")?.toIntOrNull() ?: 0) to (it.b("trackEnter") to it.b("trackLeave")) }
                .filterKeys { it in g.members }
            val limit = plan(user)?.get("limitFamilyTrackerBells") as Int? ?: 0
            if (!bell(p, user.id) && rows.values.any { it.first || it.second } && limit != -1 && bellsUsed(user.id) >= limit)
                fail(if (plan(user)?.get("isFreemium") != false) ERR_FT_LIMIT_BELLS_UPGRADE_REQUIRED else ERR_FT_LIMIT_BELLS, "No bells are left on your plan")
            p.settings[user.id] = rows
            settings(g, p, user.id)
        }
        // ---- locations, motions, history
        for (kind in listOf("location", "current_location")) on("POST", "tracker/$kind") {
            val o = JsonObject().apply { form.forEach { (k, v) -> addProperty(k, v) } }
            if (kind == "current_location" && user.locations.any { it.t > (parseTs(o.s("takenAt")) ?: parseTs(ts())!!) })
                fail(ERR_FT_NEWER_LOCATIONS_EXISTS, "A newer location is stored already")
            addLocation(user, o)
        }
        on("POST", "tracker/locations") { json.asJsonArray.map { it.asJsonObject }.sortedBy { parseTs(it.s("takenAt")) ?: 0 }.map { addLocation(user, it) } }
        on("POST", "tracker/motion") { addMotion(user, p("id"), p("startAt"), p("motionType"), "begin", p("probability")?.toIntOrNull() ?: 0) }
        on("POST", "tracker/motions") { json.asJsonArray.map { it.asJsonObject }.map {
            addMotion(user, it.s("id"), it.s("createdAt"), it.s("motion"), it.s("eventType"), it.s("eventConfidence")?.toIntOrNull() ?: 0) } }
        on("GET", "tracker/routes/{n}/{s}") {
            canSee(int(0)); val a = accounts[int(0)] ?: fail(ERR_GENERAL, "No such person", 404)
            val r = routes(a, args[1])
            mapOf("routes" to r.map { it.first }, "geojson" to mapOf("type" to "FeatureCollection", "features" to r.map { it.second }))
        }
        on("GET", "tracker/route/{n}") {
            val a = accounts.values.find { a -> a.locations.any { it.id == int(0) } } ?: fail(ERR_GENERAL, "No such route", 404)
            canSee(a.id)
            val r = routes(a, ts(a.locations.first { it.id == int(0) }.t).take(10)).find { it.first["id"] == int(0) } ?: fail(ERR_GENERAL, "No such route", 404)
            mapOf("route" to r.first, "geojson" to mapOf("type" to "FeatureCollection", "features" to listOf(r.second)))
        }
        // ---- notifications (group events), read state per member
        fun Call.visible(g: Group) = g.events.filter { it.id > g.members[user.id]!!.since && it.id > (g.cleared[user.id] ?: 0) }
        fun Call.stat(g: Group) = visible(g).let { v -> mapOf("totalCount" to v.size, "unreadCount" to v.count { user.id !in it.seenBy }) }
        on("GET", "tracker/group/{n}/notifications/stat") { val g = member(); need(g, "isAllowViewNotifications"); stat(g) }
        on("GET", "tracker/group/{n}/notifications/data/{n}/{n}") {
            val g = member(); need(g, "isAllowViewNotifications")
            val rest = visible(g).sortedByDescending { it.id }.filter { int(2) <= 0 || it.id < int(2) }
            stat(g) + mapOf("moreAvailable" to (rest.size > int(1)), "data" to rest.take(int(1)).map { mapOf("id" to it.id, "groupId" to g.id,
                "eventType" to it.type, "eventData" to it.data, "createdAt" to it.createdAt, "isSeen" to (user.id in it.seenBy)) })
        }
        on("POST", "tracker/group/{n}/notifications/seen") {
            val g = member(); need(g, "isAllowViewNotifications")
            val body = json.let { if (it.isJsonObject) it.asJsonObject.entrySet().map { e -> e.value }.firstOrNull { e -> e.isJsonArray } ?: JsonArray() else it }
            val ids = body.asJsonArray.map { it.asInt }.toSet()
            visible(g).filter { it.id in ids }.forEach { it.seenBy += user.id }; ok()
        }
        on("POST", "tracker/group/{n}/notifications/seen/all") {
            val g = member(); need(g, "isAllowManageNotifications"); visible(g).forEach { it.seenBy += user.id }; ok() }
        on("DELETE", "tracker/group/{n}/notification/delete/all") {
            val g = member(); need(g, "isAllowDeleteNotifications"); g.cleared[user.id] = g.events.maxOfOrNull { it.id } ?: 0; ok() }
    }

    private fun edit(p: Place, o: JsonObject) {
        p.name = o.s("name").orEmpty().trim().ifEmpty { fail(ERR_VALIDATION, "Give the place a name", field = "name") }
        p.lat = o.d("lat"); p.lng = o.d("lng"); p.radius = o.d("radius").toInt(); p.dangerous = o.b("isDangerous")
        p.icon = o.s("icon").orEmpty(); p.address = o.s("address").orEmpty()
    }

    companion object {
        // error codes the app handles (BaseErrorResponse)
        const val ERR_GENERAL = 11111
        const val ERR_VALIDATION = 10001
        const val ERR_AUTH = 10002
        const val ERR_SUBSCRIPTION = 10003
        const val ERR_NO_FILE = 10005
        const val ERR_BLACKLIST = 10009
        const val ERR_TOO_MANY_REQUESTS = 10011
        const val ERR_FT_NO_RIGHTS = 10016
        const val ERR_FT_INVITE_INVALID = 10018
        const val ERR_FT_INVITE_ALREADY_USED = 10019
        const val ERR_FT_INVITE_EXPIRED = 10020
        const val ERR_FT_USER_ALREADY_JOINED = 10021
        const val ERR_FT_NO_OTHER_ADMINS = 10022
        const val ERR_FT_NEWER_LOCATIONS_EXISTS = 10023
        const val ERR_FT_ADMIN_REQUIRED = 10025
        const val ERR_FT_LIMIT_BELLS = 10027
        const val ERR_FT_LIMIT_BELLS_UPGRADE_REQUIRED = 10028
        const val ERR_EMAIL_ALREADY_USED = 10029
        const val ERR_OMNICELL_BAD_MSISDN = 10104

        fun fail(code: Int, message: String, http: Int = 400, field: String? = null): Nothing = throw ApiError(http, code, message, field)
    }
}
