/*
 * Stores and reads sign-in and onboarding settings: the phone number and verification id of the
 * app card login flow, a magic link email, the store picked before login, a token override, the
 * session count, the last app rating request time and the welcome screen flag. Some methods call
 * typed methods on the local data source and map any failure to
 * SettingsError.LocalDataError.UnknownError. Others read or write the raw settings store by string
 * key. Each getter must use the same key string as its setter.
 */
package com.caltano.platform.data.auth

import com.caltano.platform.framework.outcome.Outcome

/**
 * Every token override method casts tokenOverrideDataSource to SettingsLocalDataSource, so the
 * object passed here must be one at runtime, or those calls throw ClassCastException.
 */
class DefaultSettingsRepository(
    private val settingsLocalDataSource: SettingsLocalDataSource,
    private val tokenOverrideDataSource: TokenOverrideDataSource
) {
    suspend fun clearTokenOverride(): Outcome<Unit, SettingsError> {
        // The token override is kept in the same local settings store
        (tokenOverrideDataSource as SettingsLocalDataSource).settings.remove("token-override")
        // The result is built directly as Success, so callers get Success whenever the remove call
        // returns normally.
        return Outcome.Success(Unit)
            .mapError { SettingsError.LocalDataError.UnknownError(it) }
    }

    suspend fun getAppCardLoginFlowPhoneNumber(): Outcome<String?, SettingsError> {
        // ifEmpty turns a stored empty string into null, so callers cannot tell an empty value
        // from a missing one.
        return Outcome.Success(settingsLocalDataSource.settings.getString("appcard-login-flow-phone-number").ifEmpty { null })
            .mapError { SettingsError.LocalDataError.UnknownError(it) }
    }

    suspend fun getAppCardLoginFlowVerificationId(): Outcome<String?, SettingsError> {
        return Outcome.Success(settingsLocalDataSource.settings.getString("appcard-login-flow-verification-id").ifEmpty { null })
            .mapError { SettingsError.LocalDataError.UnknownError(it) }
    }

    suspend fun getAppRatingLastRequestTimestamp(): Outcome<Long, SettingsError> {
        // Success values pass through unchanged, and a failure is wrapped in UnknownError with the
        // original error inside.
        return settingsLocalDataSource.getAppRatingLastRequestTimestamp()
            .mapSuccess { it }
            .mapError { SettingsError.LocalDataError.UnknownError(it) }
    }

    suspend fun getIsInAppCardLoginFlow(): Outcome<Boolean, SettingsError> {
        // Login flow state comes only from the verification id key, not the phone number: a stored
        // id "abc" gives true, and an empty stored id becomes null and gives false.
        return Outcome.Success(settingsLocalDataSource.settings.getString("appcard-login-flow-verification-id").ifEmpty { null })
            .mapSuccess { it != null }
            .mapError { SettingsError.LocalDataError.UnknownError(it) }
    }

    suspend fun getMagicLinkEmail(): Outcome<String?, SettingsError> {
        return Outcome.Success(settingsLocalDataSource.settings.getString("magic-link-email").ifEmpty { null })
            .mapSuccess { it }
            .mapError { SettingsError.LocalDataError.UnknownError(it) }
    }

    suspend fun getStoreSelectedBeforeLoginId(): Outcome<String?, SettingsError> {
        return Outcome.Success(settingsLocalDataSource.settings.getString("store-selected-before-login-id").ifEmpty { null })
            .mapSuccess { it }
            .mapError { SettingsError.LocalDataError.UnknownError(it) }
    }

    suspend fun getTokenOverride(): Outcome<String?, SettingsError> {
        // Reads the key that setTokenOverride writes and clearTokenOverride removes, so the three
        // must keep the same key string.
        return Outcome.Success((tokenOverrideDataSource as SettingsLocalDataSource).settings.getString("token-override").ifEmpty { null })
            .mapSuccess { it }
            .mapError { SettingsError.LocalDataError.UnknownError(it) }
    }

    suspend fun getUserSessionCount(): Outcome<Int, SettingsError> {
        return settingsLocalDataSource.getUserSessionCount()
            .mapSuccess { it }
            .mapError { SettingsError.LocalDataError.UnknownError(it) }
    }

    suspend fun setAppCardLoginFlowPhoneNumber(phoneNumber: String?): Outcome<Unit, SettingsError> {
        // The matching getter reads the raw "appcard-login-flow-phone-number" key, so a value read
        // back depends on the data source writing under that key.
        return settingsLocalDataSource.setAppCardLoginFlowPhoneNumber(phoneNumber)
            .mapError { SettingsError.LocalDataError.UnknownError(it) }
    }

    suspend fun setAppCardLoginFlowVerificationId(verificationId: String?): Outcome<Unit, SettingsError> {
        val settings = settingsLocalDataSource.settings
        // A null id clears the stored value
        if (verificationId == null) {
            settings.remove("appcard-login-flow-verification-id")
        } else {
            settings.putString("appcard-login-flow-verification-id", verificationId)
        }
        return Outcome.Success(Unit)
            .mapError { SettingsError.LocalDataError.UnknownError(it) }
    }

    suspend fun setAppRatingLastRequestTimestamp(): Outcome<Unit, SettingsError> {
        return settingsLocalDataSource.setAppRatingLastRequestTimestamp()
            .mapError { SettingsError.LocalDataError.UnknownError(it) }
    }

    suspend fun setMagicLinkEmail(email: String): Outcome<Unit, SettingsError> {
        // The email is stored as given, and an empty string would read back as null from
        // getMagicLinkEmail.
        settingsLocalDataSource.settings.putString("magic-link-email", email)
        return Outcome.Success(Unit)
            .mapError { SettingsError.LocalDataError.UnknownError(it) }
    }

    suspend fun setSeenWelcomeScreen(): Outcome<Unit, SettingsError> {
        return settingsLocalDataSource.setWelcomeScreenSeen()
            .mapError { SettingsError.LocalDataError.UnknownError(it) }
    }

    suspend fun setStoreSelectedBeforeLoginId(storeId: String): Outcome<Unit, SettingsError> {
        // The id is stored as given, and an empty id would read back as null from
        // getStoreSelectedBeforeLoginId.
        settingsLocalDataSource.settings.putString("store-selected-before-login-id", storeId)
        return Outcome.Success(Unit)
            .mapError { SettingsError.LocalDataError.UnknownError(it) }
    }

    suspend fun setTokenOverride(token: String): Outcome<Unit, SettingsError> {
        (tokenOverrideDataSource as SettingsLocalDataSource).settings.putString("token-override", token)
        return Outcome.Success(Unit)
            .mapSuccess { it }
            .mapError { SettingsError.LocalDataError.UnknownError(it) }
    }

    suspend fun shouldShowWelcomeScreen(): Outcome<Boolean, SettingsError> {
        return settingsLocalDataSource.shouldShowWelcomeScreen()
            .mapSuccess { it }
            .mapError { SettingsError.LocalDataError.UnknownError(it) }
    }

    suspend fun updateUserSessionCount(count: Int): Outcome<Unit, SettingsError> {
        // The data source gets the full new value, not an increment, so a caller that read 3 from
        // getUserSessionCount passes 4 to count one more session.
        return settingsLocalDataSource.updateUserSessionCount(count)
            .mapError { SettingsError.LocalDataError.UnknownError(it) }
    }
}
