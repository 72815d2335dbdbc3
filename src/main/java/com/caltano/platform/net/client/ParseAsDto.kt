package com.caltano.platform.net.client

import kotlinx.serialization.json.Json

@PublishedApi
internal val dtoJson = Json { ignoreUnknownKeys = true }

/** Decodes the response body as [T]; keys that [T] does not declare are skipped. */
inline fun <reified T> SwiftlyHttpResponse.parseAsDto(): T = dtoJson.decodeFromString<T>(body)
