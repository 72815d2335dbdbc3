/*
 * Errors for submitting age verification, where AccountError holds an error string that falls back
 * to a fixed default.
 */
package com.caltano.platform.feature.core.ageverification

sealed class SubmitAgeVerificationError {
    data class AccountError(val errorString: String = "NOT IMPLEMENTED") : SubmitAgeVerificationError()
}
