package com.caltano.platform.framework.errors

/**
 * The errors a data source reports, as the app tells them apart.
 */
sealed class Error {
    /**
     * Anything not told apart below; [cause] is what was thrown, when there was something.
     */
    data class Unknown(val cause: Throwable? = null) : Error()

    data object Cache : Error()

    data object NotFound : Error()

    data object Network : Error()

    data object Unauthorized : Error()

    data object Server : Error()

    data object LocationDisabled : Error()

    data object GooglePlayServicesNotAvailable : Error()

    /**
     * The backend refused the request with [statusCode].
     */
    data class Request(
        val statusCode: Int? = null,
        val errorCode: String? = null,
        val title: String? = null,
        val traceId: String? = null,
        val additionalData: AdditionalErrorData? = null,
        val failureCode: String? = null,
    ) : Error()

    /**
     * A short text naming the error for analytics events: the backend's codes for a refused
     * request, the cause's message for an unknown error, else the error's name.
     */
    fun parseErrorForAnalytics(): String = when (this) {
        is Request -> listOfNotNull(statusCode?.toString(), errorCode, failureCode).joinToString(":").ifEmpty { "Request" }
        is Unknown -> cause?.message ?: "Unknown"
        else -> this::class.simpleName ?: "Error"
    }
}
