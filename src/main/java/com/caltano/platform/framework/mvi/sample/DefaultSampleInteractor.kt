package com.caltano.platform.framework.mvi.sample

import com.caltano.platform.framework.outcome.Outcome
import kotlinx.coroutines.delay

class DefaultSampleInteractor {

    /**
     * Mock login: fails for "invalid", succeeds otherwise
     */
    suspend fun login(email: String): Outcome<LoginSuccess, LoginError> {

        // Fixed two-second wait before any result, so callers see the login stay in progress.
        delay(2000) // simulate server interaction

        // Only the exact string "invalid" fails; every other email, empty included, succeeds.
        return when (email) {
            "invalid" -> Outcome.Error(LoginError.InvalidCredentials)
            else -> Outcome.Success(LoginSuccess())
        }
    }
}
