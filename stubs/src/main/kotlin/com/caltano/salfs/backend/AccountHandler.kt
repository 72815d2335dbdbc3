package com.caltano.salfs.backend

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/** Consumer service: the shopper root (/api), the shopper's account (/api/account...), its metadata and phone verification. */
class AccountHandler(private val data: Data) {
    private val initial = data.file("account").getValue("account").jsonObject
    private var account: JsonObject = initial
    private val code = data.file("account").str("verificationCode")
    private var password = data.file("account").str("password")
    private val pendingPhones = mutableSetOf<String>()

    fun register(router: Router) {
        router.get("/api/account") { accountFor(it)?.let(::ok) ?: unauthorized() }
        router.get("/api") { request ->
            val found = accountFor(request) ?: return@get unauthorized()
            ok(buildJsonObject {
                put("_links", buildJsonObject { put("self", buildJsonObject { put("href", "/api") }) })
                put("_embedded", buildJsonObject { put("account", found) })
                put("shopper", buildJsonObject { put("anonymous", false) })
            })
        }
        router.get("/api/account/metadata") { ok(data.file("metadata")) }
        router.post("/api/account/register") { update(it.body as? JsonObject ?: JsonObject(emptyMap())) }
        router.post("/api/account/update") { update(it.body as? JsonObject ?: JsonObject(emptyMap())) }
        router.post("/api/account/update/selectedStore") { selectStore(it) }
        router.post("/api/account/signIn") { signIn(it) }
        router.post("/api/account/forgotPassword") { ok(buildJsonObject { put("sent", account.obj("attributes").str("email") != null) }) }
        router.post("/api/account/phoneVerification") { startPhone(it) }
        router.post("/api/account/phoneVerification/finish") { finishPhone(it) }
        router.post("/api/account/delete") { account = initial.with("attributes" to buildJsonObject { put("id", initial.obj("attributes").str("id")) }); noContent() }
    }

    val attributes: JsonObject get() = account.getValue("attributes").jsonObject

    /** The account that started the phone verification still pending. */
    private var verifying: JsonObject? = null

    /**
     * The account a call is for, from its ID token ("Bearer stand-in.UID.NONCE", as the Firebase Auth stand-in makes
     * them): any user's, anonymous or not, is the shopper's. A call with no such token (the app between a sign-out and
     * a sign-in) has none, but during a phone verification, the one that started it.
     */
    private fun accountFor(request: Request): JsonObject? {
        request.headers["authorization"]?.removePrefix("Bearer ")?.split('.')?.takeIf { it.size == 3 && it[0] == "stand-in" }
            ?: return verifying.takeIf { pendingPhones.isNotEmpty() }
        return account
    }

    private fun unauthorized() = Response(401, buildJsonObject { put("errorCode", "unauthorized"); put("errorMessage", "no signed-in user") })

    /** Fields sent as null are left as they were; the others replace the stored ones. A password is kept apart, for sign-in. */
    private fun update(input: JsonObject): Response {
        input.str("password")?.let { password = it }
        val changes = input.filterValues { it != JsonNull } - "password"
        account = account.with("attributes" to JsonObject(attributes + changes))
        return ok(account)
    }

    /** The e-mail must be the account's; a password, when sent, must be the one in account.json. */
    private fun signIn(request: Request): Response {
        val emailOk = request.body.str("email")?.equals(attributes.str("email"), ignoreCase = true) ?: true
        val passwordOk = request.body.str("password")?.let { it == password } ?: true
        if (!emailOk || !passwordOk) return Response(401, buildJsonObject { put("errorCode", "invalid_credentials"); put("errorMessage", "wrong e-mail or password") })
        return ok(account)
    }

    private fun selectStore(request: Request): Response {
        val storeId = request.body.str("newSelectedStoreId") ?: return badRequest("newSelectedStoreId is missing")
        val known = data.file("stores").arr("stores").any { it.str("storeId") == storeId }
        if (!known) return notFound("store $storeId")
        account = account.with("attributes" to attributes.with("selectedStore" to json(storeId)))
        return ok(account)
    }

    private fun startPhone(request: Request): Response {
        val phone = request.body.str("phone") ?: return badRequest("phone is missing")
        pendingPhones += phone
        verifying = accountFor(request)
        return ok(JsonObject(emptyMap()))
    }

    /**
     * The secret is the phone number that startPhone was given (the app sends it back); the code comes in the query
     * ("code") or the body. A right code signs in (to the account that account.json's accountsByPhone gives the phone, if
     * any): the reply carries a custom token for Firebase Auth.
     */
    private fun finishPhone(request: Request): Response {
        val phone = request.body.str("secret") ?: return badRequest("secret is missing")
        if (phone !in pendingPhones) return notFound("verification for $phone")
        val given = request.query["code"] ?: request.body.str("code")
        if (given != code) return Response(401, buildJsonObject { put("errorCode", "invalid_code"); put("errorMessage", "wrong verification code") })
        pendingPhones.remove(phone)
        data.file("account").obj("accountsByPhone").obj(phone)?.let { account = it }
        val extra = request.body.obj("attributes") ?: JsonObject(emptyMap())
        account = account.with("attributes" to JsonObject(attributes + extra.filterValues { it != JsonNull } + ("phone" to json(phone))))
        return ok(account.with("verificationToken" to json("custom-token-${attributes.str("id")}")))
    }
}
