/*
 * Another phone, for tests and the start: a plain HTTPS client (okhttp) with its own uuid that calls the
 * stand-in API server through the app's host name, as a second device would. Signing in reads the code
 * the server "sent" to this number from ApiServer.codes.
 */
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class Phone(private val server: ApiServer, val msisdn: String) {
    var uuid = ""

    /** This phone's user id on the server, once signed in. */
    val id get() = server.account(msisdn)!!.id

    /** Asks for an SMS code, verifies it, picks a plan and sets the name, as the app's sign-in does. */
    fun signIn(firstName: String, lastName: String = "", planId: Int = 1): Phone {
        call("POST", "smsVerification?msisdn=$msisdn&length=4")
        uuid = call("PUT", "smsVerification", form("msisdn" to msisdn, "activationCode" to server.lastCode(msisdn)))
            .asJsonObject["uuid"].asString
        call("POST", "subscription/change", form("subscriptionId" to planId))
        call("PUT", "userProfile", form("firstName" to firstName, "lastName" to lastName))
        return this
    }

    fun createGroup(name: String) = call("POST", "tracker/group", form("name" to name))
        .asJsonObject["groups"].asJsonArray[0].asJsonObject["id"].asInt

    fun invite(groupId: Int, role: String = "guest") = call("POST", "tracker/group/$groupId/invite", form("role" to role))
        .asJsonObject["inviteCode"].asString

    fun join(code: String) = call("POST", "tracker/group/join", form("inviteCode" to code))

    fun sendLocation(lat: Double, lng: Double, accuracy: Int = 10, takenAt: Date = Date()) = call("POST", "tracker/current_location",
        form("id" to 0, "lat" to lat, "lng" to lng, "accuracy" to accuracy, "createdAt" to time(Date()), "takenAt" to time(takenAt), "dataJson" to ""))

    fun form(vararg fields: Pair<String, Any?>): RequestBody =
        FormBody.Builder().apply { fields.forEach { (k, v) -> if (v != null) add(k, v.toString()) } }.build()

    fun json(body: Any): RequestBody = Gson().toJson(body).toRequestBody("application/json".toMediaType())

    /** Calls an API path (relative to the app's base URL); returns the JSON answer or throws with the error body. */
    fun call(method: String, path: String, body: RequestBody? = null): JsonElement {
        val request = Request.Builder().url("https://app-backend.example/api/mobile/v4/$path")
            .method(method, body ?: if (method == "POST" || method == "PUT") ByteArray(0).toRequestBody() else null)
            .apply { if (uuid.isNotEmpty()) header("Authorization", uuid) }.build()
        client.newCall(request).execute().use {
            val text = it.body!!.string()
            if (!it.isSuccessful) throw IOException("$method $path: HTTP ${it.code} $text")
            return JsonParser.parseString(text)
        }
    }

    private fun time(date: Date) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date)

    private companion object {
        val client = OkHttpClient()
    }
}
