package com.caltano.salfs.backend

import java.util.Base64
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Receipt scanner submissions (/receipt-scanner/api/receipts): a receipt's photos (Base64) for an
 * offer, kept per shopper (the X-Swiftly-User-Id header). A photo that isn't a JPEG or PNG file is
 * unreadable, and the same photos sent again for the same offer are a duplicate; both are
 * rejected, anything else waits for review.
 */
class ReceiptHandler {
    private val receipts = mutableListOf<JsonObject>()

    fun register(router: Router) {
        router.post("/receipt-scanner/api/receipts") { submit(it) }
    }

    private fun submit(request: Request): Response {
        val photos = request.body.strings("images").map { runCatching { Base64.getDecoder().decode(it) }.getOrNull() }
        if (photos.isEmpty()) return badRequest("images-missing")
        val shopper = request.headers["x-swiftly-user-id"]
        val offerId = request.body.obj("offerData").str("offerId")
        val fingerprint = photos.joinToString(",") { it?.contentHashCode().toString() }
        val substatus = when {
            photos.any { it == null || !isImage(it) } -> "UNREADABLE"
            receipts.any { it.str("shopper") == shopper && it.str("offerId") == offerId && it.str("fingerprint") == fingerprint } -> "DUPLICATE"
            else -> "NONE"
        }
        val receipt = buildJsonObject {
            put("braleVoId", "receipt-${receipts.size + 1}")
            put("status", if (substatus == "NONE") "PENDING" else "REJECTED")
            put("substatus", substatus)
            put("provider", "BRALEVO")
        }
        receipts += receipt.with("shopper" to json(shopper), "offerId" to json(offerId), "fingerprint" to json(fingerprint))
        return ok(receipt)
    }

    private fun isImage(bytes: ByteArray) =
        bytes.size > 3 && ((bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte()) || (bytes[0] == 0x89.toByte() && bytes[1] == 'P'.code.toByte() && bytes[2] == 'N'.code.toByte()))
}
