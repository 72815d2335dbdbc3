package app.lambdas2

import com.caltano.platform.feature.identity.presentation.signinwithphone.DefaultSignInWithPhoneViewModel.SignInWithPhoneModelState
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

// Shared lambda class; [variant] selects the body that runs.
class ContentNegotiationJsonConfigurer(@JvmField val variant: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                p1 as String
                Unit
            }
            1 -> {
                val config = p1 as ContentNegotiation.Config
                // A new Json instance is built on every call.
                val json = Json {
                    prettyPrint = false
                    isLenient = true
                }
                // Registers this Json for the JSON content type.
                config.json(json)
                Unit
            }
            else -> {
                val state = p1 as SignInWithPhoneModelState
                // Starts verifying and clears the send error and the skip failure, so stale
                // values don't show during the request.
                state.copy(isVerifyingPhone = true, sendCodeToPhoneError = null, skipFailedWithUnauthenticatedReason = null)
            }
        }
    }
}
