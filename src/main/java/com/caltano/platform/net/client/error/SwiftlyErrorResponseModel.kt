package com.caltano.platform.net.client.error

import kotlinx.serialization.json.JsonObject

/** The error body of a failed request sent with swiftlyerror=true. */
interface SwiftlyErrorResponseModel {
    val errorCode: Int?
    val errorTitle: String?
    val traceId: String?
    val additionalData: JsonObject?
}
