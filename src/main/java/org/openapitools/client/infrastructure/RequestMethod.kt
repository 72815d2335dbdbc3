package org.openapitools.client.infrastructure

/**
 * The HTTP methods a generated client can ask for.
 */
enum class RequestMethod {
    GET, DELETE, HEAD, OPTIONS, PATCH, POST, PUT
}
