package com.caltano.platform.data.auth

import com.caltano.platform.data.settings.RusshwolfSwiftlySettings
import com.caltano.platform.framework.cache.Clearable
import com.caltano.platform.framework.outcome.Outcome
import com.caltano.platform.settings.AndroidSwiftlySettingsFactory
import com.caltano.platform.util.SystemTimeProvider

/**
 * The app's own settings (welcome screen seen, session count, app rating, app card login flow and
 * the token override), kept in the "application-settings" store. Values are kept as strings; an
 * absent key reads as an empty string.
 */
class SettingsLocalDataSource internal constructor(
    factory: AndroidSwiftlySettingsFactory,
    private val timeProvider: SystemTimeProvider,
) : TokenOverrideDataSource, Clearable {

    val settings: RusshwolfSwiftlySettings = factory.create("application-settings")

    override suspend fun clear() {
        settings.clearAsync()
    }

    fun getAppRatingLastRequestTimestamp(): Outcome<Long, Throwable> =
        Outcome.Success(settings.getString("app-rating-last-request-timestamp").toLongOrNull() ?: 0L)

    fun setAppRatingLastRequestTimestamp(): Outcome<Unit, Throwable> {
        settings.putString("app-rating-last-request-timestamp", timeProvider.currentTimeMillis().toString())
        return Outcome.Success(Unit)
    }

    fun getUserSessionCount(): Outcome<Int, Throwable> =
        Outcome.Success(settings.getString("user-session-count").toIntOrNull() ?: 0)

    fun updateUserSessionCount(count: Int): Outcome<Unit, Throwable> {
        settings.putString("user-session-count", count.toString())
        return Outcome.Success(Unit)
    }

    /** A null number clears the stored one. */
    fun setAppCardLoginFlowPhoneNumber(phoneNumber: String?): Outcome<Unit, Throwable> {
        if (phoneNumber == null) settings.remove("appcard-login-flow-phone-number")
        else settings.putString("appcard-login-flow-phone-number", phoneNumber)
        return Outcome.Success(Unit)
    }

    fun setWelcomeScreenSeen(): Outcome<Unit, Throwable> {
        settings.putString("welcome-screen-seen", true.toString())
        return Outcome.Success(Unit)
    }

    fun shouldShowWelcomeScreen(): Outcome<Boolean, Throwable> =
        Outcome.Success(settings.getString("welcome-screen-seen") != true.toString())
}
