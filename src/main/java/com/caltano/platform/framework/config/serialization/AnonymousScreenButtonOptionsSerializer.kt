/*
 * Maps a stored name to one of three AnonymousScreenButtonOptions objects for the shared
 * string-based sealed-class serializer. Any other name is replaced by the value from the default
 * authentication configuration.
 */
package com.caltano.platform.framework.config.serialization

import com.caltano.platform.framework.config.AnonymousScreenButtonOptions
import com.caltano.platform.framework.config.AuthenticationConfiguration
import com.caltano.platform.util.logger

class AnonymousScreenButtonOptionsSerializer : SimpleSealedClassSerializer<AnonymousScreenButtonOptions>("AnonymousScreenButtonOptions") {

    override fun fromString(value: String): AnonymousScreenButtonOptions {
        return when (value) {
            "SignUpAndSignIn" -> AnonymousScreenButtonOptions.SignUpAndSignIn
            "SignInOnly" -> AnonymousScreenButtonOptions.SignInOnly
            "SignUpOnly" -> AnonymousScreenButtonOptions.SignUpOnly
            else -> {
                // Matching is exact and case-sensitive, so "signinonly" or a misspelled name ends
                // up here and yields the default's option rather than throwing.
                val fallback = AuthenticationConfiguration.default().anonymousScreenButtonOptions
                logger.e { "Unknown AnonymousScreenButtonOptions type: $value, falling back to default" }
                fallback
            }
        }
    }

    companion object {
        val instance = AnonymousScreenButtonOptionsSerializer()
    }
}
