package com.caltano.platform.framework.errors

/**
 * This class provides an additional data wrapper around a raw body.
 *
 * Additional data derived from the raw body can be stored and held within the [data]
 * for later use.
 *
 * Callers can cast the [data] to the type they need and use it accordingly.
 *
 * @property body is the raw body text
 */
public class AdditionalErrorData(
    public val body: String,
) {
    /**
     * data is the additional data for the error.
     */
    public var data: Any? = null

    /**
     * Equality covers both body and the reassignable data, so two instances with the same body
     * stop being equal once their data differs.
     */
    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is AdditionalErrorData -> false
            body != other.body -> false
            data != other.data -> false
            else -> true
        }

    override fun hashCode(): Int {
        var result = body.hashCode()
        // Null data adds 0. Reassigning data changes this hash, so the result is 31 * body hash +
        // data hash.
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "AdditionalErrorData(body=$body, data=$data)"
}
